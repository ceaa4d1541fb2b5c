/*
 * Shows the sound options screen with on and off sprites, repainted by a background loop every 30
 * ms once start runs. Tapping the on or off region shows the selected image, stores the choice in
 * Main's sound flag and returns to a freshly built menu.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class OptionsCanvas extends GameCanvas implements Runnable {
	Image backgroundImage;
	/**
	 * Indexes 0 and 1 are the on and off choices shown at start; 2 and 3 are their selected
	 * images, hidden until tapped.
	 */
	private Sprite optionSprites[];
	private Sprite hiddenSprites[];
	/**
	 * Starts true so nothing loops until start clears it just before starting the thread.
	 */
	volatile boolean stopped = true;
	private boolean onVisible=true;
    private boolean offVisible=true;
  
	
    private Display display;
    private Main midlet;
    int startWidth ;
    int startHeight ;
    int currentWidth ;
    int currentHeight;

    boolean onPicked ;
    boolean offPicked ;
    boolean onShown ;
    boolean offShown;
    int maxValue;
    int step;
 
	public OptionsCanvas(Display display, Main midlet) {
		super(true);
		this.optionSprites=new Sprite[4];
		this.hiddenSprites=new Sprite[1];
		this.startWidth = this.getWidth();
		this.startHeight = this.getHeight();
		this.currentWidth = this.getWidth();
		this.currentHeight = this.getHeight();
		this.display=display;
		this.midlet = midlet;
		maxValue=100;
		step=8;
		onPicked = false;
		 offPicked = false;
		 offShown = false;
		 onShown = false;
		try {
			backgroundImage = Image.createImage("/bg.jpg");
			optionSprites[0]=new Sprite(Image.createImage("/onset.png"));
			
			optionSprites[0].setPosition(80, 120);
			optionSprites[0].setVisible(true);
			
			optionSprites[1]=new Sprite(Image.createImage("/offset.png"));
			
			optionSprites[1].setPosition(80, 200);
			optionSprites[1].setVisible(true);
			
			optionSprites[2]=new Sprite(Image.createImage("/on.png"));
			optionSprites[2].setPosition(80, 130);
			optionSprites[2].setVisible(false);
			
			optionSprites[3]=new Sprite(Image.createImage("/off.png"));
			optionSprites[3].setPosition(80, 200);
			optionSprites[3].setVisible(false);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void run() {
		Graphics g = getGraphics();
		while (!stopped) {
			paintOptions(g);
			try {
				Thread.sleep(30L);
			} catch (InterruptedException ie) {
			}
		}
	}

	public void paintOptions(Graphics g) {
		g.setColor(255, 255, 255);
		g.drawImage(backgroundImage, getWidth() / 2, getHeight() / 2,
				Graphics.HCENTER | Graphics.VCENTER);
				
		// Later paints land on top, so a visible selected image at index 2 or 3 covers its choice.
		optionSprites[1].paint(g);
		optionSprites[0].paint(g);
		optionSprites[2].paint(g);
		optionSprites[3].paint(g);
				
		flushGraphics();
	}

	 public void pointerPressed(int x, int y) {
			System.out.println("x" + x + "y" + y);
			System.out.println("alex" );
			// The on band is x 96-155, y 148-205 and the off band is x 98-155, y 228-283. They do
			// not overlap, so a tap such as (120, 250) triggers only off.
			if(x>95 && x<156 && y>147 && y<206)
				{
				  optionSprites[0].setVisible(false);
				  optionSprites[2].setVisible(true);
				  midlet.setSoundOn(true);
			  	    
			  	    returnToMenu();
				  
			}
			
			if(x>97 && x<156 && y>227 && y<284)
			{
				  optionSprites[1].setVisible(false);
				  optionSprites[3].setVisible(true);
				  midlet.setSoundOn(false);
			  	    returnToMenu();
			  	    
			}
			

		}
	 
	 /**
	  * This ends the repaint loop; resetScreens drops this canvas and the menu, so showMenu builds
	  * a new menu with its own Exit command and thread.
	  */
	 public void returnToMenu(){
		 stopped = true;
		 midlet.resetScreens();
		 midlet.showMenu();
 }

	 public void start() {
	      
			display.setCurrent(this);
		        stopped = false;
		        new Thread(this).start();
		}

	
	 
}
