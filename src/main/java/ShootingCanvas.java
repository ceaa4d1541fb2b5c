/*
 * Acts as the level chooser: a tap on a level label plays a gunshot when sound is on, swaps the
 * idle gun for the firing gun in that row, places the bullet there and schedules a LevelTimerTask
 * one second later. The frame loop copies the bullet position into bulletX and bulletY for tap
 * handling, and checkHits shifts any label the bullet overlaps and sets that level's flag. start
 * must be called to show the canvas and launch the loop; stopGame ends the loop, timer and player
 * together.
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

/**
 * Level selection screen where tapping a level label fires a bullet at it; a background thread
 * started by start repaints every 30 ms until stopGame sets stopped.
 */
public class ShootingCanvas extends GameCanvas implements Runnable{

	Image backgroundImage;
	Image backButtonImage;
	/**
	 * Shared by all three shoot methods; once stopGame cancels it, scheduling on it throws
	 * IllegalStateException, so shots work only until the canvas is stopped.
	 */
	private Timer timer = new Timer();
	/**
	 * Only slots 0 to 2 are filled and drawn; the fourth stays null.
	 */
	private Sprite levelTextSprites[] = new Sprite[4];
	private Sprite gunSprites[] = new Sprite[2];
	private Sprite bulletSprites[] = new Sprite[1];
	private Main main;
	private Display display;
	volatile boolean stopped;
	int startX = getWidth();
	int startY = getHeight();;
	int canvasWidth = getWidth();
	int canvasHeight = getHeight();
	/**
	 * Set by handleLevelTap before a shoot method runs; the shoot methods do nothing while it is
	 * false, and this class never clears it.
	 */
	boolean levelChosen;
	boolean level1Hit;
	boolean level2Hit;
	boolean level3Hit;
	//Audio for hit
	private Player gunshotPlayer;
	/**
	 * Written by the loop thread each frame and read on the UI thread, so a tap sees the position
	 * from the last frame.
	 */
	private int bulletX;
	private int bulletY;
	
	protected ShootingCanvas(Display display, Main main) {
		// Passing true suppresses key events for game keys; this screen reacts only to pointer
		// presses.
		super(true);
		this.display = display;
		this.main = main;
		try{
		backgroundImage = Image.createImage("/level-screen-bg.jpg");
		backButtonImage = Image.createImage("/back.png");
		// Both guns sit at (0, 100) with only the idle gun shown; a shot hides it and shows the
		// firing gun.
		gunSprites[0] = new Sprite(Image.createImage("/gun0.png"));
		gunSprites[0].setPosition(0, 100);
		gunSprites[0].setVisible(true);
		gunSprites[1] = new Sprite(Image.createImage("/gun1.png"));
		gunSprites[1].setPosition(0, 100);
		gunSprites[1].setVisible(false);
		// The bullet stays hidden, so checkHits finds no collision until a shot shows it.
		bulletSprites[0] = new Sprite(Image.createImage("/bullet.png"));
		bulletSprites[0].setPosition(20, 50);
		bulletSprites[0].setVisible(false);
		// Labels sit at x 104 in rows y 100, 175 and 250; checkHits moves a hit label to x 140 in
		// its row.
		levelTextSprites[0] = new Sprite(Image.createImage("/level-1-text.png"));
		levelTextSprites[0].setPosition(104, 100);
		levelTextSprites[0].setVisible(true);
		levelTextSprites[1] = new Sprite(Image.createImage("/level-2-text.png"));
		levelTextSprites[1].setPosition(104, 175);
		levelTextSprites[1].setVisible(true);
		levelTextSprites[2] = new Sprite(Image.createImage("/level-3-text.png"));
		levelTextSprites[2].setPosition(104, 250);
		levelTextSprites[2].setVisible(true);


		// Audio failures are swallowed here, leaving gunshotPlayer null; stopGame and the taps
		// then skip it.
		try {
			gunshotPlayer = Manager.createPlayer(getClass().getResourceAsStream("/gunshot_1.mp3"), "audio/mpeg");
			gunshotPlayer.prefetch();
		} catch (IOException e) {
		} catch (MediaException e) {
		}

		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void run() {
		// GameCanvas hands back its off-screen buffer, so one Graphics is taken and reused for
		// every frame.
		Graphics graphics =  getGraphics();
		// stopped is written by the UI or timer thread; it is volatile, so this loop sees it.
		while(!stopped){
			bulletX = bulletSprites[0].getX();
			bulletY = bulletSprites[0].getY();
			checkHits();
			// Calls render with the off-screen graphics; render ends with flushGraphics to
			// push the frame.
			render(graphics);
			try {
				// Rendering time adds to this pause, so the loop runs at most about 33 frames per
				// second.
				Thread.sleep(30);
			} catch (InterruptedException e) {}
		}
	}

	public void render(Graphics g) {
		
		g.setColor(255, 255, 255);
		g.drawImage(backgroundImage,
				getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
		
		g.drawImage(backButtonImage,
				213, 370, Graphics.TOP | Graphics.LEFT);
		
		// Labels are drawn first and the bullet last, so the bullet appears on top of the guns and
		// labels.
		for(int i = 0;i < 3;i++){
			levelTextSprites[i].paint(g);
		}
		gunSprites[1].paint(g);
		gunSprites[0].paint(g);
		bulletSprites[0].paint(g);
		
		
		flushGraphics();
	}

	public void start(){
		display.setCurrent(this);
		stopped = false;
		// Each call starts its own loop thread.
		new Thread(this).start();
	}

	public void pointerPressed(int x,int y)
	{
		System.out.println("x"+x+"y"+y);
		System.out.println("rob");
		// Level taps are handled before the back check, for every press.
		handleLevelTap(x, y);
		System.out.println("robin");
		// The back zone, x above 214 and y above 368, covers the back image drawn at (213, 370).
		if(x > 214 && y > 368)
		{
			stopGame();
			main.showMenu();
		}
	}

	public void stopGame() {
		// The loop exits after its current frame, pending timer tasks are dropped, and the closed
		// player cannot be restarted.
		stopped = true;
		timer.cancel();
		if (gunshotPlayer != null) gunshotPlayer.close();
		main.resetScreens();
	}

	void openLevel1()
	{
		// The loop and timer end before Main shows the next screen.
		stopGame();
		main.showLevel1Instruction();
	}

	void openLevel2()
	{
		stopGame();
		main.showLevel2Instruction();
	}

	void openLevel3()
	{
		stopGame();
		main.showLevel3Instruction();
	}

	/**
	 * Left empty, so becoming visible starts nothing; only start runs the loop.
	 */
	protected void showNotify() {
	}

	public void handleLevelTap(int x, int y)
	{
		// The three boxes (x 109 to 163 with y 101 to 119, and x 102 to 167 with y 178 to 192 or y
		// 250 to 268) do not overlap, so at most one branch runs per tap.
		if(x>108 && x<164 && y>100 && y<120)
		{
			System.out.println("mo");
			startX = bulletX;
			startY = bulletY;
			if(main.isSoundOn() && gunshotPlayer != null) 
			{
				try {
					gunshotPlayer.deallocate();
					gunshotPlayer.stop();
					gunshotPlayer.start();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			}
			// This must be set before the shoot method, which checks it.
			levelChosen = true;
			shootLevel1();
		}

		if(x>101 && x<168 && y>177 && y<193)
		{
			startX = bulletX;
			startY = bulletY;
			if(main.isSoundOn() && gunshotPlayer != null) 
			{
				try {
					gunshotPlayer.deallocate();
					gunshotPlayer.stop();
					gunshotPlayer.start();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			}
			levelChosen = true;
			shootLevel2();
		}

		if(x>101 && x<168 && y>249 && y<269)
		{
			startX = bulletX;
			startY = bulletY;
			if(main.isSoundOn() && gunshotPlayer != null) 
			{
				try {
					gunshotPlayer.deallocate();
					gunshotPlayer.stop();
					gunshotPlayer.start();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			}
			levelChosen = true;
			shootLevel3();
		}

	}

	public void shootLevel1()
	{
		if(levelChosen)
		{
			
			System.out.println("morgan");
			gunSprites[0].setVisible(false);
			gunSprites[1].setVisible(true);
			gunSprites[1].setPosition(0, 100);
			bulletSprites[0].setVisible(true);
			// The bullet is placed at x 70, left of the label at x 104, in the chosen row.
			bulletSprites[0].setPosition(70, 100);
			// Every shot schedules another one-second task on the shared timer, so repeated taps
			// queue several.
			timer.schedule(new LevelTimerTask(this, null),1000);
			
		}
	}

	public void shootLevel2()
	{
		if(levelChosen)
		{
			gunSprites[0].setVisible(false);
			gunSprites[1].setVisible(true);
			// Each level moves the second gun to its row.
			gunSprites[1].setPosition(0, 175);
			bulletSprites[0].setVisible(true);
			bulletSprites[0].setPosition(70, 175);
			timer.schedule(new LevelTimerTask(this, null),1000);
		}
	}

	public void shootLevel3()
	{
		if(levelChosen)
		{
			gunSprites[0].setVisible(false);
			gunSprites[1].setVisible(true);
			gunSprites[1].setPosition(0, 250);
			bulletSprites[0].setVisible(true);
			bulletSprites[0].setPosition(70, 250);
			timer.schedule(new LevelTimerTask(this, null),1000);
		}
	}

	public void checkHits()
	{
		// With pixel-level testing off, this compares bounding rectangles, and hidden sprites
		// never collide.
		if(bulletSprites[0].collidesWith(levelTextSprites[0],false))
		{
			System.out.println("fhikughu");
			// The label moves 36 pixels right, from 104 to 140; the test repeats each frame, so
			// the flag is set again while the overlap lasts.
			levelTextSprites[0].setPosition(140, 100);
			level1Hit = true;
		}

		if(bulletSprites[0].collidesWith(levelTextSprites[1],false))
		{
			levelTextSprites[1].setPosition(140, 175);
			level2Hit = true;
		}

		if(bulletSprites[0].collidesWith(levelTextSprites[2],false))
		{
			System.out.println("robi");
			levelTextSprites[2].setPosition(140, 250);
			level3Hit = true;
		}
	}

}
