/*
 * Draws the main menu as a shooting gallery of five item sprites, a gun and a bullet, repainted by
 * a background loop every 30 ms. A tap on an item plays the gunshot when sound is on, switches to
 * the firing gun and places the bullet beside that item. The loop's checkCollisions then nudges
 * the hit item right and sets its picked flag. A MenuTimerTask scheduled one second after the tap
 * reads those flags and calls the matching exit method, which stops the loop, releases the timer
 * and player, and asks Main for the next screen.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class MenuCanvas extends GameCanvas implements Runnable {
	Image backgroundImage;
	 // Timer
    private Timer timer;
	/**
	 * Indexes 0 to 4 are play, sound, info, about and exit, stacked at x 80; checkCollisions
	 * relies on this order.
	 */
	private Sprite menuSprites[];
	/**
	 * Index 0 is the idle gun shown at start; index 1 is the firing gun that the animate methods
	 * show and move to the tapped row.
	 */
	private Sprite gunSprites[];
	private Sprite bulletSprites[];
	volatile boolean stopped;
	boolean shotFired;
	
	private Main midlet;
	private Player gunshotPlayer;
	/**
	 * Copied from the bullet sprite at the start of every frame, so after a tap they hold where
	 * the bullet was before the shot moved it.
	 */
	private int  bulletX;
    private int  bulletY;
    int startX ;
    int startY ;
    int currentWidth ;
    int currentHeight;
    private Display display;
    /**
     * Set by checkCollisions and read by MenuTimerTask. They are never cleared here, because stop
     * has Main drop this canvas and a new menu starts with all of them false.
     */
    boolean playPicked,soundPicked,infoPicked,aboutPicked,exitPicked;

	public MenuCanvas(Display display, Main midlet) {
		// true suppresses key events for game action keys; this menu reacts to pointer taps.
		super(true);
		this.timer=new Timer();
		this.menuSprites=new Sprite[5];
		this.gunSprites=new Sprite[2];
		this.bulletSprites=new Sprite[1];
		this.startX = this.getWidth();
		this.startY = this.getHeight();
		this.currentWidth = this.getWidth();
		this.currentHeight = this.getHeight();
		this.display=display;
		this.midlet = midlet;
		// An image that fails to load prints a trace and leaves that sprite and every later one
		// null.
		try {
			backgroundImage = Image.createImage("/bg.jpg");
			
			gunSprites[0]= new Sprite(Image.createImage("/gun0.png"));
			gunSprites[0].setPosition(0, 50);
			gunSprites[0].setVisible(true);
			gunSprites[1]= new Sprite(Image.createImage("/gun1.png"));
			gunSprites[1].setPosition(0, 40);
			gunSprites[1].setVisible(false);
			
			bulletSprites[0] = new Sprite(Image.createImage("/bullet.png"));
        	bulletSprites[0].setPosition(20, 40);
     
        	bulletSprites[0].setVisible(false);
        	
			menuSprites[0]=new Sprite(Image.createImage("/play.png"));
			menuSprites[0].setPosition(80, 20);
			menuSprites[0].setVisible(true);
			
			menuSprites[1]=new Sprite(Image.createImage("/sound.png"));
			menuSprites[1].setPosition(80, 80);
			menuSprites[1].setVisible(true);
			
			menuSprites[2]=new Sprite(Image.createImage("/info.png"));
			menuSprites[2].setPosition(80, 150);
			menuSprites[2].setVisible(true);
			
			menuSprites[3]=new Sprite(Image.createImage("/about.png"));
			menuSprites[3].setPosition(80, 210);
			menuSprites[3].setVisible(true);
			
			menuSprites[4]=new Sprite(Image.createImage("/Exit.png"));
			menuSprites[4].setPosition(80, 280);
			menuSprites[4].setVisible(true);
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		 
		 try {
	    		// The clip is prefetched once here so taps can play it without loading; on failure
	    		// the errors are ignored, the player stays null and the taps stay silent.
	    		gunshotPlayer = Manager.createPlayer(getClass().getResourceAsStream("/gunshot_1.mp3"), "audio/mpeg");
	            gunshotPlayer.prefetch();	
				            			
		} catch (IOException e) {
		} catch (MediaException e) {
		}
	}

	/**
	 * The bullet position is read before painting so handlePointer sees the last drawn position;
	 * the 30 ms sleep gives roughly 33 frames per second.
	 */
	public void run() {
		Graphics g = getGraphics();
	
		while (!stopped) {
			 bulletX = bulletSprites[0].getX();
		     bulletY = bulletSprites[0].getY();
			render(g);
			checkCollisions();
			try {
				Thread.sleep(30L);
			} catch (InterruptedException ie) {
			}
		}


	}

	public void render(Graphics g) {
		g.setColor(255, 255, 255);
		g.drawImage(backgroundImage, getWidth() / 2, getHeight() / 2,
				Graphics.HCENTER | Graphics.VCENTER);		
		for(int i=0;i<5;i++){
			menuSprites[i].paint(g);
		}
		gunSprites[1].paint(g);
		gunSprites[0].paint(g);
		bulletSprites[0].paint(g);
		flushGraphics();
	}


	 public void show() {
		 	 
		 	display.setCurrent(this);
	        stopped = false;
	        new Thread(this).start();
	    }

	 /**
	  * The exit methods call this from the timer thread. The loop ends after its current frame,
	  * the timer and player are released, and Main drops its reference so the next showMenu builds
	  * a new canvas.
	  */
	 public void stop() {
			stopped = true;
			timer.cancel();
			if (gunshotPlayer != null) gunshotPlayer.close();
			midlet.resetScreens();
			
			
	}

	 public void pointerPressed(int x, int y) {
			System.out.println("x" + x + "y" + y);
			System.out.println("alex" );
				handlePointer(x,y);
			
		}
	 private void exitToLevel() {
    	
    	stop();        
    	midlet.showLevelSelect();
    }
	 private void exitToAbout() {
    	
	    	stop();        
	    	midlet.showAbout();
    }
	 private void exitToHelp() {
	    	
	    	stop(); 
	    	 
	        
	    	midlet.showHelp();
    }
	 
	 
	 private void exitToOptions() {

		 	stop();   
	        
	    	midlet.showOptions();
    }
    private void exitGame() {
    	
    	stop();         
    	midlet.destroyApp( true );
    }
 
	 /**
	  * Touch bands span x 96 to 156 and y 36-69, 95-127, 165-199, 222-259 and 295-329 for play,
	  * sound, info, about and exit; a tap at (120, 100) falls only in the sound band. Each hit
	  * restarts the gunshot when Main's sound flag is on, and a MediaException is only printed. It
	  * then records the bullet's last position and starts that item's animation.
	  */
	 public void handlePointer(int x, int y) {
		 if(x>95 && x<157 && y>35 && y<70){
				this.startX = bulletX;
			    this.startY = bulletY;
				if (midlet.soundOn && gunshotPlayer != null) {
					try {
				    	        gunshotPlayer.deallocate();
				    	        gunshotPlayer.stop();
				    	        gunshotPlayer.start();
				    	} catch (MediaException e) {
				            e.printStackTrace();
				        }				
				}
				this.shotFired=true;
				animateShotToPlay();
			
			}
			if(x>95 && x<157 && y>94 && y<128){
				this.startX = bulletX;
			    this.startY = bulletY;
			    if (midlet.soundOn && gunshotPlayer != null) {
					try {
				    	        gunshotPlayer.deallocate();
				    	        gunshotPlayer.stop();
				    	        gunshotPlayer.start();
				    	} catch (MediaException e) {
				            e.printStackTrace();
				        }				
				}
				this.shotFired=true;
				animateShotToSound();
			
			}
			if(x>95 && x<157 && y>164 && y<200){
				if (midlet.soundOn && gunshotPlayer != null) {
					try {
				    	        gunshotPlayer.deallocate();
				    	        gunshotPlayer.stop();
				    	        gunshotPlayer.start();
				    	} catch (MediaException e) {
				            e.printStackTrace();
				        }				
				}
				this.startX = bulletX;
			    this.startY = bulletY;
				this.shotFired=true;
				animateShotToInfo();
			}
			if(x>95 && x<157 && y>221 && y<260){
				if (midlet.soundOn && gunshotPlayer != null) {
					try {
				    	        gunshotPlayer.deallocate();
				    	        gunshotPlayer.stop();
				    	        gunshotPlayer.start();
				    	} catch (MediaException e) {
				            e.printStackTrace();
				        }				
				}
				this.startX = bulletX;
			    this.startY = bulletY;
				this.shotFired=true;
				animateShotToAbout();
			}
			if(x>95 && x<157 && y>294 && y<330){
				if (midlet.soundOn && gunshotPlayer != null) {
					try {
				    	        gunshotPlayer.deallocate();
				    	        gunshotPlayer.stop();
				    	        gunshotPlayer.start();
				    	} catch (MediaException e) {
				            e.printStackTrace();
				        }				
				}
				this.startX = bulletX;
			    this.startY = bulletY;
				this.shotFired=true;
				animateShotToExit();
			}		        
		}
	 /**
	  * shotFired is always true when handlePointer calls this. The gun keeps its starting row 40,
	  * the bullet goes to (70, 40) next to the play item, and the timer task runs once after 1000
	  * ms.
	  */
	 public void animateShotToPlay() {		
		 if(this.shotFired){
			gunSprites[0].setVisible(false);
			gunSprites[1].setVisible(true);
			bulletSprites[0].setVisible(true);
			bulletSprites[0].setPosition(70, 40);
			timer.schedule( new MenuTimerTask(this, null), ( 1000));			
		}
	}
	 /**
	  * Moves the gun to row 110 and the bullet to (80, 110). Since the sound item's top is at 80,
	  * they overlap only if that image is more than 30 pixels tall and opaque there.
	  */
	 public void animateShotToSound() {		
		 if(this.shotFired){
			gunSprites[0].setVisible(false);
			gunSprites[1].setVisible(true);
			gunSprites[1].setPosition(0, 110);
			bulletSprites[0].setVisible(true);
			bulletSprites[0].setPosition(80, 110);
			timer.schedule( new MenuTimerTask(this, null), ( 1000));			
		}
	 }
	 
	 /**
	  * Row 180 sits 30 pixels below the info item's top at 150; about and exit below use the same
	  * offset (240 against 210, 310 against 280).
	  */
	 public void animateShotToInfo(){
		 if(this.shotFired){
				gunSprites[0].setVisible(false);
				gunSprites[1].setVisible(true);
				gunSprites[1].setPosition(0, 180);
				bulletSprites[0].setVisible(true);
				bulletSprites[0].setPosition(70, 180);
				timer.schedule( new MenuTimerTask(this, null), ( 1000));			
			}	 
	 }
	 public void animateShotToAbout(){
		 if(this.shotFired){
				gunSprites[0].setVisible(false);
				gunSprites[1].setVisible(true);
				gunSprites[1].setPosition(0, 240);
				bulletSprites[0].setVisible(true);
				bulletSprites[0].setPosition(70, 240);
				timer.schedule( new MenuTimerTask(this, null), ( 1000));			
			}	 
	 }
	 private void animateShotToExit() {
			if(this.shotFired){
				gunSprites[0].setVisible(false);
				gunSprites[1].setVisible(true);
				gunSprites[1].setPosition(0, 310);
				bulletSprites[0].setVisible(true);
				bulletSprites[0].setPosition(70, 310);
				timer.schedule( new MenuTimerTask(this, null), ( 1000));			
			}
		}

	 /**
	  * Runs every frame with pixel-level collision, so on each frame the bullet overlaps an item,
	  * that item is moved 25 pixels right (x 80 to 105) and its flag is set. For about and exit it
	  * also calls resetScreens, clearing Main's menu reference while this canvas keeps running
	  * until the timer task fires.
	  */
	 public void checkCollisions() {
		 if (bulletSprites[0]
				 .collidesWith(menuSprites[0], true)) {
			menuSprites[0].setPosition(105, 20);
			playPicked=true;
		}


		if (bulletSprites[0]
				.collidesWith(menuSprites[1], true)) {
			menuSprites[1].setPosition(105, 80);
			soundPicked=true;
		}
		 if (bulletSprites[0]
				 .collidesWith(menuSprites[2], true)) {
			menuSprites[2].setPosition(105, 150);
			infoPicked=true;
		}
		
		 if (bulletSprites[0]
				 .collidesWith(menuSprites[3], true)) {
			menuSprites[3].setPosition(105, 210);
			 midlet.resetScreens();
	        
			aboutPicked=true;
		}
		
		 if (bulletSprites[0]
				 .collidesWith(menuSprites[4], true)) {
			menuSprites[4].setPosition(105, 280);
			midlet.resetScreens();
	        
			exitPicked=true;
		
		}
		}
	

	protected void showNotify() {
	}

	// Entry points used by MenuTimerTask to reach the private exit methods
	static void runExitToLevel(MenuCanvas canvas) {
		canvas.exitToLevel();
	}

	static void runExitToOptions(MenuCanvas canvas) {
		canvas.exitToOptions();
	}

	static void runExitToHelp(MenuCanvas canvas) {
		canvas.exitToHelp();
	}

	static void runExitToAbout(MenuCanvas canvas) {
		canvas.exitToAbout();
	}

	/**
	 * exitGame stops the canvas before Main.destroyApp ends the application.
	 */
	static void runExitGame(MenuCanvas canvas) {
		canvas.exitGame();
	}

}
