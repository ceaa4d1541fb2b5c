import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Lets the player turn sound on or off. A tap saves the choice and returns to the game screen.
 */
public final class SoundToggleScreen extends GameCanvas implements Runnable {

	private BottlesShooter game;
	/**
	 * stopped starts out true, so run exits at once unless start has cleared it first.
	 */
	private volatile boolean stopped = true;
	private Display display;
	private Image background;
	private Sprite[] options = new Sprite[4];


	private ScoreStore settings;

	public SoundToggleScreen(Display display, BottlesShooter game) {
		super(true);

		this.display = display;
		this.game = game;
		settings = new ScoreStore();

		try {
			background = Image.createImage("/bg.jpg");

			options[0] = new Sprite(Image.createImage("/onset.png"));
			options[0].setPosition(80, 120);
			options[0].setVisible(true);

			options[1] = new Sprite(Image.createImage("/offset.png"));
			options[1].setPosition(80, 200);
			options[1].setVisible(true);

			// options[2] and options[3] are hidden replacement images. They are shown in place of
			// options[0] and options[1] after a tap.
			options[2] = new Sprite(Image.createImage("/on.png"));
			options[2].setPosition(80, 130);
			options[2].setVisible(false);

			options[3] = new Sprite(Image.createImage("/off.png"));
			options[3].setPosition(80, 200);
			options[3].setVisible(false);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public final void run() {
		Graphics g = this.getGraphics();

		while (!stopped) {

			drawScreen(g);
			flushGraphics();
			try {
				Thread.sleep(30);
			} catch (InterruptedException err) {
			}
		}
	}

	private void drawScreen(Graphics g) {
		g.setColor(255, 255, 255);

		int centerX = getWidth() / 2;
		int centerY = getHeight() / 2;

		g.drawImage(background, centerX, centerY, Graphics.HCENTER | Graphics.VCENTER);

		options[1].paint(g);
		options[0].paint(g);
		options[2].paint(g);
		options[3].paint(g);
	}
	public final void pointerPressed(int x, int y) {

		System.out.println("x" + x + "y" + y);
		// Check if pointer click is within the area of option[0]
		System.out.println("morgan");

		// This is the tap box for the on option. The off box below uses 97–156 by 227–284.
		if (x > 95 && x < 156 && y > 147 && y < 206) {
			options[0].setVisible(false);
			options[2].setVisible(true);
			game.setSoundEnabled(true);
			// The choice is stored through ScoreStore as "1" for on or "0" for off, with 1 as the
			// second argument.
			settings.saveRecord("1", 1);
			exitSelection();
		} // Check if pointer click is within the area of option[1]
		if (x > 97 && x < 156 && y > 227 && y < 284) {
			options[1].setVisible(false);
			options[3].setVisible(true);
			game.setSoundEnabled(false);
			settings.saveRecord("0", 1);
			exitSelection();
		}
	}

	/**
	 * This leaves by ending the repaint loop, clearing the game's screens and then showing the
	 * game screen.
	 */
	private void exitSelection() {
		stopped = true;
		game.clearScreens();
		game.showMenu();
	}

	public final void start() {
		display.setCurrent(this);
		this.stopped = false;
		new Thread(this).start();
	}
}
