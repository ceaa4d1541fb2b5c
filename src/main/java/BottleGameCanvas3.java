/*
 * Runs one shooting level on a full-screen MIDP game canvas: a touch press aims, a release fires a
 * ball from a fixed launch point, and hitting bottles breaks them for score. showNotify loads
 * images, sprites and audio players, then starts a frame thread (run, which alternates updateFrame
 * and render about every 33 ms) and a one-second countdown timer. hideNotify and stopGame stop
 * that thread and timer and close the players. The pointer callbacks run on the event thread but
 * share the press, bullet and score fields with the frame thread. Four front bottles must all
 * break before a SpriteRevealTask is scheduled, while three hits on the moving bottles lose the
 * level and 80 points win it.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class BottleGameCanvas3 extends GameCanvas implements Runnable {
	/**
	 * Taken in the constructor; run draws through its own Graphics from getGraphics instead.
	 */
	Graphics screenGraphics;
	private Display display;
	/**
	 * Written by hideNotify and stopGame, often from another thread, and polled by the run loop
	 * each pass; volatile makes that write visible to the frame thread without locking.
	 */
	private volatile boolean stopped;
	/**
	 * Sleep in milliseconds after each frame, so the loop runs at most about 30 updates per
	 * second, and slower when a frame's own work takes time.
	 */
	private long frameDelay;
	private Image backgroundImage;
	private Image winImage;
	Image gameOverImage;

	/**
	 * Only index 3 of these arrays is read or written in this class; it is the single ball.
	 */
	private Sprite[] bulletSprites = new Sprite[4];
	private int[] bulletSpeeds = new int[4];
	/**
	 * Pixels per frame subtracted from the launch point: positive velocityX moves the ball left
	 * and positive velocityY moves it up, since updateFrame places it at launch minus travel.
	 */
	int velocityX;
	int velocityY;
	/**
	 * Launch point of the ball; aim is measured from here to the press point, and the ball returns
	 * here when it leaves the play area.
	 */
	int launchX = 130;
	int launchY = 400;
	/**
	 * Distance travelled from the launch point; both being zero means the ball is at rest, the
	 * only time pointerReleased recomputes the velocity.
	 */
	int travelX = 0;
	int travelY = 0;
	/**
	 * True from a firing release until the ball leaves the play area; a hit hides the ball but
	 * does not clear this, so it keeps moving unseen to the edge.
	 */
	boolean bulletFlying = false;

	int releaseX;
	int releaseY;
	int spareCount = 6;
	int spareCounter = 0;
	/**
	 * Last press point; pointerReleased aims with this, not with the release point.
	 */
	int pressX;
	int pressY;
	/**
	 * Presses counted since the last reset; a release fires only when this is at least one, and
	 * the quit, win and lose presses set it back to zero so their own release cannot fire.
	 */
	int pressCount = 0;
	private int loopIndex;
	private int selectedLauncher;
	private Sprite[] targetSprites = new Sprite[4];
	private Sprite[] secondRowSprites = new Sprite[4];
	int[] aimXs = { 50, 80, 110, 140 };
	int[] aimYs = { 100, 100, 100, 100 };
	/**
	 * One sprite per aim frame, all drawn at (120, 340); selectLauncher shows the frame for the
	 * press column and hides the rest.
	 */
	private Sprite[] launcherSprites = new Sprite[39];
	int spareTotal = 0;

	private Sprite[] extraSprites = new Sprite[7];
	private Sprite[] extraSprite = new Sprite[1];

	/**
	 * Moving bottles: 0 and 2 slide toward each other, then the copies 1 and 3 slide back the
	 * other way. Only indices 0 to 3 are created, and only slidingSpeeds[0] is read for movement.
	 */
	private Sprite[] slidingSprites = new Sprite[8];
	private int[] slidingSpeeds = new int[8];
	/**
	 * Which pair of moving bottles is active: true while sprites 0 and 2 are shown and moving.
	 */
	boolean slidingRight = true;

	boolean spareFlagD = false;
	boolean secondTargetHit = false;
	boolean thirdTargetHit = false;
	boolean spareFlagG = false;
	boolean spareFlagH = false;
	boolean spareFlagI = true;
	int spareLimitJ = 180;
	int spareLimitK = 50;

	/**
	 * Ten points per bottle broken; 80 ends the level as a win.
	 */
	private int score = 0;
	/**
	 * Hits on moving bottles; 3 loses the level. A hit never hides a moving bottle, so the same
	 * one can count more than once.
	 */
	private int slidingHits = 0;
	/**
	 * Front-row hits since the last reveal; at 4 a SpriteRevealTask is scheduled and this returns
	 * to 0.
	 */
	private int targetHits = 0;
	private int secondHitCount = 0;
	private boolean won = false;
	private Main main;

	/**
	 * Pools of three effect sprites each; a spawn takes the first hidden one, so at most three of
	 * a kind play at once.
	 */
	private Sprite[] bottleBreak1Sprites = new Sprite[3];
	private Sprite[] bottleBreak3Sprites = new Sprite[3];
	private Sprite[] bottleBreak2Sprites = new Sprite[3];
	private Sprite[] bottleBreak4Sprites = new Sprite[3];
	private Sprite[] bottleBreak1bSprites = new Sprite[3];
	private Sprite[] ringSprites = new Sprite[3];

	/**
	 * Made anew by startCountdown and cancelled by hideNotify and stopGame. The reveal task is
	 * scheduled on this same timer, so a java.util.Timer cancel also drops a reveal that has not
	 * run yet.
	 */
	private Timer countdownTimer;
	private RoundTimerTask countdownTask;
	/**
	 * Set when a reveal is scheduled; other code reads and clears it through the static accessors.
	 */
	private boolean delayPending;

	/**
	 * Drawn at the top left by render each frame; this class only reads it.
	 */
	int secondsLeft;

	/**
	 * Set on the third moving-bottle hit or through setLost. While set, render draws the game-over
	 * image, the next press restarts the level, and hideNotify drops the level's images.
	 */
	private boolean lost;

	private static String countdownText = "1:00";
	/**
	 * Each player is created and prefetched in showNotify and closed in hideNotify and stopGame;
	 * each use checks for null because creation errors are ignored.
	 */
	private Player bgPlayer;
	private Player breakPlayer;
	private Player gunPlayer;

	protected BottleGameCanvas3(Display display, Main main) {
		// Passing true suppresses key events for the game keys; the level is played with pointer
		// events only.
		super(true);

		this.display = display;
		this.main = main;
		this.setFullScreenMode(true);

		frameDelay = 33;
		screenGraphics = getGraphics();
	}

	/**
	 * Called each time the canvas becomes visible. The launcher frames are rebuilt on every call,
	 * so the shown aim frame returns to index 20, while the level images and bottle sprites load
	 * only when backgroundImage is null: at the first show and after hideNotify has run following
	 * a loss.
	 */
	protected void showNotify() {
		// Load all sprites and images
		loadLauncherSprites();
		// Shown again after a hide (not after a loss), the level keeps its bottles as they were.
		if (backgroundImage == null) try {
			// Images
			backgroundImage = Image.createImage("/level_3.jpg");
			winImage = Image.createImage("/congratulations.png");
			gameOverImage = Image.createImage("/game_over.png");

			// Bullet
			bulletSprites[3] = new Sprite(Image.createImage("/bullet-ball.png"));
			bulletSpeeds[3] = -8;
			bulletSprites[3].setVisible(false);

			// Targets
			targetSprites[0] = new Sprite(Image.createImage("/b2.png"));
			targetSprites[0].setPosition(50, 138);
			targetSprites[1] = new Sprite(Image.createImage("/b4.png"));
			targetSprites[1].setPosition(90, 138);
			targetSprites[2] = new Sprite(Image.createImage("/b2.png"));
			targetSprites[2].setPosition(130, 138);
			targetSprites[3] = new Sprite(Image.createImage("/b4.png"));
			targetSprites[3].setPosition(170, 138);

			// Second row
			secondRowSprites[0] = new Sprite(Image.createImage("/b4.png"));
			secondRowSprites[0].setPosition(170, 138);// hit
			secondRowSprites[0].setVisible(false);

			secondRowSprites[1] = new Sprite(Image.createImage("/b2.png"));
			secondRowSprites[1].setPosition(50, 138);// hit
			secondRowSprites[1].setVisible(false);

			secondRowSprites[2] = new Sprite(Image.createImage("/b4.png"));
			secondRowSprites[2].setPosition(130, 138);// hit
			secondRowSprites[2].setVisible(false);
			secondRowSprites[3] = new Sprite(Image.createImage("/b2.png"));
			secondRowSprites[3].setPosition(90, 138);// hit
			secondRowSprites[3].setVisible(false);

			// Sliding Sprites
			slidingSprites[0] = new Sprite(Image.createImage("/b1.png"));
			slidingSprites[0].setPosition(50, 134);
			slidingSpeeds[0] = 6;

			slidingSprites[1] = new Sprite(Image.createImage("/Copy of b1.png"));
			slidingSprites[1].setPosition(175, 134);
			slidingSprites[1].setVisible(false);
			slidingSpeeds[1] = -3;

			slidingSprites[2] = new Sprite(Image.createImage("/b7.png"));
			slidingSprites[2].setPosition(175, 138);
			slidingSpeeds[2] = 2;

			slidingSprites[3] = new Sprite(Image.createImage("/Copy of b7.png"));
			slidingSprites[3].setPosition(50, 138);
			slidingSprites[3].setVisible(false);
			slidingSpeeds[3] = -5;

			for (int i = 0; i < 3; i++) {
				// Each effect image is cut into 64 by 85 px frames; the ring image below uses 64
				// by 76 px frames.
				bottleBreak1Sprites[i] = new Sprite(Image.createImage("/bottlebreak1.png"), 64, 85);
				bottleBreak1Sprites[i].setVisible(false);
			}
			for (int i = 0; i < 3; i++) {
				bottleBreak3Sprites[i] = new Sprite(Image.createImage("/bottlebreak3.png"), 64, 85);
				bottleBreak3Sprites[i].setVisible(false);
			}
			for (int i = 0; i < 3; i++) {
				bottleBreak2Sprites[i] = new Sprite(Image.createImage("/bottlebreak2.png"), 64, 85);
				bottleBreak2Sprites[i].setVisible(false);
			}
			for (int i = 0; i < 3; i++) {
				bottleBreak4Sprites[i] = new Sprite(Image.createImage("/bottlebreak4.png"), 64, 85);
				bottleBreak4Sprites[i].setVisible(false);
			}
			for (int i = 0; i < 3; i++) {
				bottleBreak1bSprites[i] = new Sprite(Image.createImage("/bottlebreak1.png"), 64, 85);
				bottleBreak1bSprites[i].setVisible(false);
			}
			for (int i = 0; i < 3; i++) {
				ringSprites[i] = new Sprite(Image.createImage("/ringeffect.png"), 64, 76);
				ringSprites[i].setVisible(false);
			}

		} catch (IOException e) {
			// On an IOException loading stops at the failing image, and the sprites after it are
			// not created.
			System.err.println("Failed loading images!");
		}

		// IOException and MediaException are ignored for each player, so sound is optional; later
		// uses test the player for null before playing.
		try {
			breakPlayer = Manager.createPlayer(getClass().getResourceAsStream("/bottle break sound.mp3"),
					"audio/mpeg");
			breakPlayer.prefetch();
		} catch (IOException io) {

		} catch (MediaException me) {

		}
		try {
			bgPlayer = Manager.createPlayer(getClass().getResourceAsStream("/BG sound.mp3"), "audio/mpeg");
			bgPlayer.prefetch();
		} catch (IOException io) {

		} catch (MediaException me) {

		}
		try {
			gunPlayer = Manager.createPlayer(getClass().getResourceAsStream("/gunshot_1.mp3"), "audio/mpeg");
			gunPlayer.prefetch();
		} catch (IOException io) {

		} catch (MediaException me) {

		}
		// The background track starts only if sound is on at show time.
		if (main.isSoundOn() && bgPlayer != null) {
			try {
				// A loop count of -1 makes the background track repeat until the player is closed
				// in stopGame or hideNotify.
				bgPlayer.setLoopCount(-1);
				bgPlayer.start();
			} catch (MediaException me) {
			}
		}
		// Each showNotify makes new players, starts a new game thread and a new countdown timer.
		// The images and sprites are loaded only when none are held, so showing the canvas again
		// keeps the level state.
		stopped = false;
		// stopped is cleared before the thread starts so its first loop test passes.
		new Thread(this).start();
		startCountdown(true);

	}

	/**
	 * Stops the frame loop and countdown and closes the players; the frame thread is not joined,
	 * so it may still finish one updateFrame and render after this returns. Only after a loss are
	 * the level image and sprite references dropped, so the next showNotify reloads the bottles at
	 * their start positions; otherwise the level resumes as it was.
	 */
	protected void hideNotify() {
		countdownTimer.cancel();
		stopped = true;
		// The players are closed too; showNotify makes new ones.
		if (gunPlayer != null) gunPlayer.close();
		if (bgPlayer != null) bgPlayer.close();
		if (breakPlayer != null) breakPlayer.close();

		if (backgroundImage != null && lost) {
			backgroundImage = null;
			// Indices 0 to 3 are all the moving bottles showNotify creates.
			for (int i = 0; i < 4; i++) {
				targetSprites[i] = null;
				this.secondRowSprites[i] = null;
				this.slidingSprites[i] = null;
			}
			for (int i = 0; i < 39; i++) {
				this.launcherSprites[i] = null;
			}

		}
	}

	/**
	 * With status true, schedules a new RoundTimerTask on a new Timer, first after 1 s and then
	 * every 1 s; with false it does nothing. A fresh Timer is needed each time because a cancelled
	 * java.util.Timer cannot schedule again.
	 */
	private void startCountdown(boolean status) {
		if (status) {
			countdownTask = new RoundTimerTask(this);
			countdownTimer = new Timer();
			countdownTimer.schedule(countdownTask, 1000, 1000);
			System.out.println("Countdown Begins ");
		}

	}

	/**
	 * Ends the level, on the frame thread after a win or loss or on the event thread for the quit
	 * corner: stops the loop, cancels the timer with any pending reveal, closes the players and
	 * calls main.resetScreens. The players are not made again until the next showNotify.
	 */
	public void stopGame() {
		stopped = true;
		countdownTimer.cancel();
		if (gunPlayer != null) gunPlayer.close();
		if (bgPlayer != null) bgPlayer.close();
		if (breakPlayer != null) breakPlayer.close();
		main.resetScreens();
	}

	/**
	 * Game loop on its own thread. Each pass updates and then renders, so when updateFrame ends
	 * the game the same pass still draws the win or game-over overlay before the stopped test ends
	 * the loop. An interrupt during the sleep is ignored and the loop carries on.
	 */
	public void run() {
		Graphics g = getGraphics();

		while (!stopped) {
			updateFrame();
			render(g);

			// Sleep CPU
			try {
				Thread.sleep(frameDelay);
			} catch (InterruptedException e) {
			}
		}

	}

	/**
	 * One simulation step: advance the break effects, move the ball, slide the moving bottles,
	 * test the ball against all twelve bottles, then check reveal, loss and win in that order. A
	 * hit hides the ball, and collidesWith is false when either sprite is hidden, so at most one
	 * bottle is hit per step.
	 */
	private void updateFrame() {

		// Sprite Break Frames of Bottles

		for (int i = 0; i < 3; i++) {
			// Each effect shows frames 0 to 3 and is hidden on the update after frame 3. Spawns
			// happen later in this same step, so a new effect is first drawn at frame 0 and then
			// shows four frames in all.
			if (bottleBreak1Sprites[i].isVisible()) {
				if (bottleBreak1Sprites[i].getFrame() < 3) {
					bottleBreak1Sprites[i].nextFrame();
				} else {
					bottleBreak1Sprites[i].setVisible(false);
				}
			}
		}

		for (int i = 0; i < 3; i++) {
			if (bottleBreak3Sprites[i].isVisible()) {
				if (bottleBreak3Sprites[i].getFrame() < 3) {
					bottleBreak3Sprites[i].nextFrame();
				} else {
					bottleBreak3Sprites[i].setVisible(false);
				}
			}
		}

		for (int i = 0; i < 3; i++) {
			if (bottleBreak2Sprites[i].isVisible()) {
				if (bottleBreak2Sprites[i].getFrame() < 3) {
					bottleBreak2Sprites[i].nextFrame();
				} else {
					bottleBreak2Sprites[i].setVisible(false);
				}
			}
		}

		for (int i = 0; i < 3; i++) {
			if (bottleBreak4Sprites[i].isVisible()) {
				if (bottleBreak4Sprites[i].getFrame() < 3) {
					bottleBreak4Sprites[i].nextFrame();
				} else {
					bottleBreak4Sprites[i].setVisible(false);
				}
			}
		}

		for (int i = 0; i < 3; i++) {
			if (bottleBreak1bSprites[i].isVisible()) {
				if (bottleBreak1bSprites[i].getFrame() < 3) {
					bottleBreak1bSprites[i].nextFrame();
				} else {
					bottleBreak1bSprites[i].setVisible(false);
				}
			}
		}

		for (int i = 0; i < 3; i++) {
			if (ringSprites[i].isVisible()) {
				if (ringSprites[i].getFrame() < 3) {
					ringSprites[i].nextFrame();
				} else {
					ringSprites[i].setVisible(false);
				}
			}
		}

		// Bullet Movement
		System.out.println(travelX + " " + travelY);
		if (bulletFlying) {
			// The position is set from travel before adding velocity, so the first flying frame
			// draws the ball at the launch point itself.
			bulletSprites[3].setPosition(launchX - travelX, launchY - travelY);
			travelX = travelX + velocityX;
			travelY = travelY + velocityY;

			// More than 50 px off the top or left, right of x 240, or below y 400 ends the flight;
			// travel is zeroed so the next release aims again. Example: with velocityY 41 from
			// launchY 400, the y test first fails on the 12th frame, at y 400 - 41 * 11 = -51.
			if (bulletSprites[3].getY() < -50 || bulletSprites[3].getX() < -50 || bulletSprites[3].getX() > 240
					|| bulletSprites[3].getY() > 400) {
				bulletSprites[3].setPosition(launchX, launchY);
				bulletFlying = false;
				travelX = 0;
				travelY = 0;
			}
		}

		if (slidingRight) {
			// Sprite 0 moves right and sprite 2 left by 6 px per frame. From x 50 and 175 both
			// pass the test on frame 21, at x 176 and 49, and the pair is swapped for the hidden
			// copies 1 and 3.
			slidingSprites[0].move(slidingSpeeds[0], 0);

			slidingSprites[2].move(-slidingSpeeds[0], 0);

			if (slidingSprites[0].getX() >= 172 && slidingSprites[2].getX() <= 50) {
				System.out.println("hey");
				slidingSprites[1].setVisible(true);
				slidingSprites[3].setVisible(true);
				slidingSprites[0].setVisible(false);
				slidingSprites[2].setVisible(false);
				slidingRight = false;
			}
		} else {
			// The copies move the opposite way at the same speed; sprite 1 goes from 175 to 49 in
			// 21 frames, then all four return to their start positions and visibility so the cycle
			// repeats.
			slidingSprites[1].move(-slidingSpeeds[0], 0);
			slidingSprites[3].move(slidingSpeeds[0], 0);

			if (slidingSprites[1].getX() <= 50) {
				slidingSprites[1].setVisible(false);
				slidingSprites[3].setVisible(false);
				slidingSprites[0].setVisible(true);
				slidingSprites[2].setVisible(true);
				slidingSprites[0].setPosition(50, 134);
				slidingSprites[1].setPosition(175, 134);
				slidingSprites[2].setPosition(175, 138);
				slidingSprites[3].setPosition(50, 138);
				slidingRight = true;
			}
		}
		// A moving-bottle hit hides only the ball and plays a ring effect at the bottle; the
		// bottle stays in play and each hit counts toward the loss.
		if (bulletSprites[3].collidesWith(slidingSprites[0], true)) {
			bulletSprites[3].setVisible(false);
			spawnRing(slidingSprites[0].getX(), slidingSprites[0].getY());
			slidingHits++;

		}
		if (bulletSprites[3].collidesWith(slidingSprites[1], true)) {
			bulletSprites[3].setVisible(false);
			spawnRing(slidingSprites[1].getX(), slidingSprites[1].getY());
			slidingHits++;
		}
		if (bulletSprites[3].collidesWith(slidingSprites[2], true)) {
			bulletSprites[3].setVisible(false);
			spawnRing(slidingSprites[2].getX(), slidingSprites[2].getY());
			slidingHits++;
		}
		if (bulletSprites[3].collidesWith(slidingSprites[3], true)) {
			bulletSprites[3].setVisible(false);
			spawnRing(slidingSprites[3].getX(), slidingSprites[3].getY());
			slidingHits++;
		}

		// A front-row hit hides the bottle and the ball, plays a shatter or splash effect at the
		// bottle, and adds 10 points. The break sound is replayed with deallocate, stop and start
		// on each hit; a MediaException is only printed.
		if (bulletSprites[3].collidesWith(targetSprites[0], true)) {
			bulletSprites[3].setVisible(false);
			targetSprites[0].setVisible(false);
			spawnShatter(targetSprites[0].getX(), targetSprites[0].getY());
			score = score + 10;
			targetHits++;
			if (main.soundOn && breakPlayer != null) {
				try {
					breakPlayer.deallocate();
					breakPlayer.stop();
					breakPlayer.start();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			}
		}
		if (bulletSprites[3].collidesWith(targetSprites[1], true)) {
			bulletSprites[3].setVisible(false);
			targetSprites[1].setVisible(false);
			spawnSplash(targetSprites[1].getX(), targetSprites[1].getY());
			score = score + 10;
			secondTargetHit = true;
			targetHits++;
			if (main.soundOn && breakPlayer != null) {
				try {
					breakPlayer.deallocate();
					breakPlayer.stop();
					breakPlayer.start();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			}
		}
		if (bulletSprites[3].collidesWith(targetSprites[2], true)) {
			bulletSprites[3].setVisible(false);
			targetSprites[2].setVisible(false);
			spawnShatter(targetSprites[2].getX(), targetSprites[2].getY());
			score = score + 10;
			thirdTargetHit = true;
			targetHits++;
			if (main.soundOn && breakPlayer != null) {
				try {
					breakPlayer.deallocate();
					breakPlayer.stop();
					breakPlayer.start();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			}
		}
		if (bulletSprites[3].collidesWith(targetSprites[3], true)) {
			bulletSprites[3].setVisible(false);
			targetSprites[3].setVisible(false);
			spawnSplash(targetSprites[3].getX(), targetSprites[3].getY());
			score = score + 10;
			targetHits++;
			if (main.soundOn && breakPlayer != null) {
				try {
					breakPlayer.deallocate();
					breakPlayer.stop();
					breakPlayer.start();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			}
		}
		// secondRowSprites are the second row, over the same four spots. Their hits add score but
		// not targetHits, so they never trigger another reveal.
		if (bulletSprites[3].collidesWith(secondRowSprites[0], true)) {
			bulletSprites[3].setVisible(false);
			secondRowSprites[0].setVisible(false);
			spawnSplash(secondRowSprites[0].getX(), secondRowSprites[0].getY());
			score = score + 10;
			secondHitCount++;
			if (main.soundOn && breakPlayer != null) {
				try {
					breakPlayer.deallocate();
					breakPlayer.stop();
					breakPlayer.start();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			}
		}
		if (bulletSprites[3].collidesWith(secondRowSprites[1], true)) {
			bulletSprites[3].setVisible(false);
			secondRowSprites[1].setVisible(false);
			spawnShatter(secondRowSprites[1].getX(), secondRowSprites[1].getY());
			score = score + 10;
			secondHitCount++;
			if (main.soundOn && breakPlayer != null) {
				try {
					breakPlayer.deallocate();
					breakPlayer.stop();
					breakPlayer.start();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			}
		}
		if (bulletSprites[3].collidesWith(secondRowSprites[2], true)) {
			bulletSprites[3].setVisible(false);
			secondRowSprites[2].setVisible(false);
			spawnSplash(secondRowSprites[2].getX(), secondRowSprites[2].getY());
			score = score + 10;
			secondHitCount++;
			if (main.soundOn && breakPlayer != null) {
				try {
					breakPlayer.deallocate();
					breakPlayer.stop();
					breakPlayer.start();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			}
		}
		if (bulletSprites[3].collidesWith(secondRowSprites[3], true))// collision
		{
			bulletSprites[3].setVisible(false);
			secondRowSprites[3].setVisible(false);
			spawnShatter(secondRowSprites[3].getX(), secondRowSprites[3].getY());
			score = score + 10;
			secondHitCount++;
			if (main.soundOn && breakPlayer != null) {
				try {
					breakPlayer.deallocate();
					breakPlayer.stop();
					breakPlayer.start();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			}
		}

		// All four front bottles are down: the SpriteRevealTask runs on the countdown timer after
		// 700 ms. Zeroing targetHits keeps it from being scheduled again on later frames.
		if (targetHits == 4) {

			countdownTimer.schedule(new SpriteRevealTask(this), 700);
			targetHits = 0;
			delayPending = true;

		}
		// Only one bottle can be hit per step, since the first hit hides the ball, so slidingHits
		// rises by one at a time and cannot step past 3 unseen.
		if (slidingHits == 3) {

			lost = true;

			stopGame();
		}
		// Each bottle gives 10 and the front row at most 40, so 80 takes all four front and all
		// four second-row bottles.
		if (score >= 80) {
			System.out.println("vij");
			won = true;
			stopGame();
		}

	}

	/**
	 * Draws one frame into the off-screen buffer and flushes it. Later paints cover earlier ones:
	 * background, texts, front bottles, ball, effects, launcher, moving bottles, the win or
	 * game-over overlay, and last the second row, which therefore shows above the overlays.
	 */
	private void render(Graphics g) {

		g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);

		g.setColor(255, 255, 255);
		// The score is right-aligned at x 235; the seconds value is left-aligned at x 0 after
		// padding spaces.
		g.drawString("      " + score, 235, 2, Graphics.RIGHT | Graphics.TOP);

		g.setColor(255, 255, 255);
		g.drawString("              " + secondsLeft, 0, 2, Graphics.LEFT | Graphics.TOP);

		for (int i = 0; i < 4; i++)
			targetSprites[i].paint(g);
		bulletSprites[3].paint(g);
		for (int i = 0; i < 3; i++)
			bottleBreak1Sprites[i].paint(g);
		for (int i = 0; i < 3; i++)
			bottleBreak3Sprites[i].paint(g);
		for (int i = 0; i < 3; i++)
			bottleBreak2Sprites[i].paint(g);
		for (int i = 0; i < 3; i++)
			bottleBreak4Sprites[i].paint(g);
		for (int i = 0; i < 3; i++)
			bottleBreak1bSprites[i].paint(g);
		for (int i = 0; i < 3; i++)
			ringSprites[i].paint(g);

		for (int i = 0; i < 39; i++)
			launcherSprites[i].paint(g);
		for (int i = 0; i < 4; i++)
			slidingSprites[i].paint(g);
		if (won) {

			g.drawImage(winImage, 10, 50, Graphics.TOP | Graphics.LEFT);
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
			g.setColor(225, 0, 0);
			// The prompt is centred on x 0, so half of it falls off the left edge; the leading
			// spaces fill that half and leave the words on screen.
			g.drawString(
					"                                                             Press On Screen to continue..", 0,
					300, Graphics.TOP | Graphics.HCENTER);

		}
		if (lost) {

			g.setColor(255, 225, 225);
			g.drawImage(gameOverImage, 10, 50, Graphics.TOP | Graphics.LEFT);
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		}
		for (int i = 0; i < 4; i++)
			secondRowSprites[i].paint(g);

		flushGraphics();

	}

	/**
	 * Fires the ball when the release is at or above y 330, x is 40 to 199, and at least one press
	 * has been counted; the gunshot plays on each such release. The aim comes from the press point
	 * and is recomputed only when the ball is at rest, so a release during flight just shows the
	 * ball again on its current path. Example: press at (90, 150) gives velocity (6, 41), moving
	 * the ball 6 px left and 41 px up per frame.
	 */
	protected void pointerReleased(int x, int y) {
		this.releaseX = x;
		this.releaseY = y;
		if (releaseY <= 330) {
			if (releaseX >= 40 && releaseX < 200 && pressCount >= 1) {
				if (main.isSoundOn() && gunPlayer != null) {
					try {
						gunPlayer.deallocate();
						gunPlayer.stop();
						gunPlayer.start();
					} catch (MediaException e) {
						e.printStackTrace();
					}
				}
				if (travelX == 0 && travelY == 0) {
					setVelocityFromTouch(this.pressX, this.pressY);
				}
				bulletSprites[3].setVisible(true);
				bulletFlying = true;
			}
		}
	}

	/**
	 * Records the aim point, updates the launcher frame and counts the press before any other
	 * check. After a win the press opens the menu; after a loss it runs hideNotify itself, whose
	 * loss branch drops the level images, and then calls main.playLevel3. The win branch does not
	 * return, so both branches run when both flags are set.
	 */
	public void pointerPressed(int x, int y) {
		this.pressX = x;
		this.pressY = y;

		selectLauncher(pressX, pressY);
		pressCount++;
		System.out.println("pressX" + pressX + "pressY" + pressY);
		// The bottom-right 32 by 31 px region (x 209..239, y 370..399) quits the level. This is
		// checked on every press, before the win and lose checks, which it then skips.
		if (x > 208 && x < 240 && y > 369 && y < 400) {
			pressCount = 0;
			stopGame();
			main.showLevelSelect();
			return;
		}
		if (won) {

			pressCount = 0;
			main.showMenu();
		}
		if (lost) {
			pressCount = 0;
			hideNotify();
			main.playLevel3();
		}
	}

	/**
	 * Shows the launcher frame for the press column and hides the others, only for presses at or
	 * above y 300; other presses leave the frame as it was. Columns are 4 px wide from x 40, so
	 * index = (x - 40) / 4 + 1: x 100 gives 16, x 187 gives 37, and x 188 to 199 all give 38. The
	 * three chains cover separate x ranges, so one frame at most is chosen per press.
	 */
	public void selectLauncher(int pressX, int pressY) {
		if (pressY <= 300) {
			if (pressX >= 0 && pressX <= 80 && pressY >= 365 && pressY < 400) {
				launcherSprites[20].setVisible(true);
				selectedLauncher = 0;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 40 && pressX < 44) {
				launcherSprites[1].setVisible(true);
				selectedLauncher = 1;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 44 && pressX < 48) {
				launcherSprites[2].setVisible(true);
				selectedLauncher = 2;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 48 && pressX < 52) {
				launcherSprites[3].setVisible(true);
				selectedLauncher = 3;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 52 && pressX < 56) {
				launcherSprites[4].setVisible(true);
				selectedLauncher = 4;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 56 && pressX < 60) {
				launcherSprites[5].setVisible(true);
				selectedLauncher = 5;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 60 && pressX < 64) {
				launcherSprites[6].setVisible(true);
				selectedLauncher = 6;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 64 && pressX < 68) {
				launcherSprites[7].setVisible(true);
				selectedLauncher = 7;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 68 && pressX < 72) {
				launcherSprites[8].setVisible(true);
				selectedLauncher = 8;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 72 && pressX < 76) {
				launcherSprites[9].setVisible(true);
				selectedLauncher = 9;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 76 && pressX < 80) {
				launcherSprites[10].setVisible(true);
				selectedLauncher = 10;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 80 && pressX < 84) {
				launcherSprites[11].setVisible(true);
				selectedLauncher = 11;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 84 && pressX < 88) {
				launcherSprites[12].setVisible(true);
				selectedLauncher = 12;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 88 && pressX < 92) {
				launcherSprites[13].setVisible(true);
				selectedLauncher = 13;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			}

			if (pressX >= 92 && pressX < 96) {
				launcherSprites[14].setVisible(true);
				selectedLauncher = 14;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 96 && pressX < 100) {
				launcherSprites[15].setVisible(true);
				selectedLauncher = 15;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 100 && pressX < 104) {
				launcherSprites[16].setVisible(true);
				selectedLauncher = 16;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 104 && pressX < 108) {
				launcherSprites[17].setVisible(true);
				selectedLauncher = 17;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 108 && pressX < 112) {
				launcherSprites[18].setVisible(true);
				selectedLauncher = 18;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 112 && pressX < 116) {
				launcherSprites[19].setVisible(true);
				selectedLauncher = 19;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 116 && pressX < 120) {
				launcherSprites[20].setVisible(true);
				selectedLauncher = 20;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 120 && pressX < 124) {
				launcherSprites[21].setVisible(true);
				selectedLauncher = 21;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 124 && pressX < 128) {
				launcherSprites[22].setVisible(true);
				selectedLauncher = 22;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 128 && pressX < 132) {
				launcherSprites[23].setVisible(true);
				selectedLauncher = 23;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			}

			if (pressX >= 132 && pressX < 136) {
				launcherSprites[24].setVisible(true);
				selectedLauncher = 24;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 136 && pressX < 140) {
				launcherSprites[25].setVisible(true);
				selectedLauncher = 25;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 140 && pressX < 144) {
				launcherSprites[26].setVisible(true);
				selectedLauncher = 26;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 144 && pressX < 148) {
				launcherSprites[27].setVisible(true);
				selectedLauncher = 27;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 148 && pressX < 152) {
				launcherSprites[28].setVisible(true);
				selectedLauncher = 28;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 152 && pressX < 156) {
				launcherSprites[29].setVisible(true);
				selectedLauncher = 29;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 156 && pressX < 160) {
				launcherSprites[30].setVisible(true);
				selectedLauncher = 30;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 160 && pressX < 164) {
				launcherSprites[31].setVisible(true);
				selectedLauncher = 31;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 164 && pressX < 168) {
				launcherSprites[32].setVisible(true);
				selectedLauncher = 32;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 168 && pressX < 172) {
				launcherSprites[33].setVisible(true);
				selectedLauncher = 33;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 172 && pressX < 176) {
				launcherSprites[34].setVisible(true);
				selectedLauncher = 34;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 176 && pressX < 180) {
				launcherSprites[35].setVisible(true);
				selectedLauncher = 35;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 180 && pressX < 184) {
				launcherSprites[36].setVisible(true);
				selectedLauncher = 36;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 184 && pressX < 188) {
				launcherSprites[37].setVisible(true);
				selectedLauncher = 37;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			} else if (pressX >= 188 && pressX < 200) {
				launcherSprites[38].setVisible(true);
				selectedLauncher = 38;
				for (loopIndex = 0; loopIndex < 39; loopIndex++) {
					if (selectedLauncher != loopIndex)
						launcherSprites[loopIndex].setVisible(false);
				}
			}
			// The choice is not kept: selectedLauncher is zeroed after every call.
			selectedLauncher = 0;
		}

	}

	/**
	 * Divides the offset from the launch point to the press by a factor that grows as the press
	 * moves up: 5 for y 200 to 299, 6 for 100 to 199, 8 below 100. Integer division truncates
	 * toward zero: a press at (40, 50) gives (90 / 8, 350 / 8) = (11, 43). A press outside x 40 to
	 * 199 or with y of 300 or more leaves the previous velocity unchanged.
	 */
	public void setVelocityFromTouch(int x, int y) {

		if (x >= 40 && x < 200) {

			if (y < 300 && y >= 200) {
				velocityX = (launchX - x) / 5;
				velocityY = (launchY - y) / 5;
			}
			if (y < 200 && y >= 100) {
				velocityX = (launchX - x) / 6;
				velocityY = (launchY - y) / 6;
			}
			if (y < 100) {
				velocityX = (launchX - x) / 8;
				velocityY = (launchY - y) / 8;
			}
		}
	}

	/**
	 * Builds all 39 launcher frames at (120, 340), hidden except index 20, which stays visible as
	 * the frame shown before any aim. Runs on every showNotify, replacing the old sprites. An
	 * IOException stops at the failing image and leaves the later entries as they were.
	 */
	public void loadLauncherSprites() {
		try {

			launcherSprites[0] = new Sprite(Image.createImage("/launcher_1.png"));
			launcherSprites[0].setPosition(120, 340);
			launcherSprites[0].setVisible(false);
			launcherSprites[1] = new Sprite(Image.createImage("/launcher_2.png"));
			launcherSprites[1].setPosition(120, 340);
			launcherSprites[1].setVisible(false);
			launcherSprites[2] = new Sprite(Image.createImage("/launcher_3.png"));
			launcherSprites[2].setPosition(120, 340);
			launcherSprites[2].setVisible(false);
			launcherSprites[3] = new Sprite(Image.createImage("/launcher_4.png"));
			launcherSprites[3].setPosition(120, 340);
			launcherSprites[3].setVisible(false);
			launcherSprites[4] = new Sprite(Image.createImage("/launcher_5.png"));
			launcherSprites[4].setPosition(120, 340);
			launcherSprites[4].setVisible(false);
			launcherSprites[5] = new Sprite(Image.createImage("/launcher_6.png"));
			launcherSprites[5].setPosition(120, 340);
			launcherSprites[5].setVisible(false);
			launcherSprites[6] = new Sprite(Image.createImage("/launcher_7.png"));
			launcherSprites[6].setPosition(120, 340);
			launcherSprites[6].setVisible(false);
			launcherSprites[7] = new Sprite(Image.createImage("/launcher_8.png"));
			launcherSprites[7].setPosition(120, 340);
			launcherSprites[7].setVisible(false);
			launcherSprites[8] = new Sprite(Image.createImage("/launcher_9.png"));
			launcherSprites[8].setPosition(120, 340);
			launcherSprites[8].setVisible(false);
			launcherSprites[9] = new Sprite(Image.createImage("/launcher_10.png"));
			launcherSprites[9].setPosition(120, 340);
			launcherSprites[9].setVisible(false);
			launcherSprites[10] = new Sprite(Image.createImage("/launcher_11.png"));
			launcherSprites[10].setPosition(120, 340);
			launcherSprites[10].setVisible(false);
			launcherSprites[11] = new Sprite(Image.createImage("/launcher_12.png"));
			launcherSprites[11].setPosition(120, 340);
			launcherSprites[11].setVisible(false);
			launcherSprites[12] = new Sprite(Image.createImage("/launcher_13.png"));
			launcherSprites[12].setPosition(120, 340);
			launcherSprites[12].setVisible(false);
			launcherSprites[13] = new Sprite(Image.createImage("/launcher_14.png"));
			launcherSprites[13].setPosition(120, 340);
			launcherSprites[13].setVisible(false);
			launcherSprites[14] = new Sprite(Image.createImage("/launcher_15.png"));
			launcherSprites[14].setPosition(120, 340);
			launcherSprites[14].setVisible(false);
			launcherSprites[15] = new Sprite(Image.createImage("/launcher_16.png"));
			launcherSprites[15].setPosition(120, 340);
			launcherSprites[15].setVisible(false);
			launcherSprites[16] = new Sprite(Image.createImage("/launcher_17.png"));
			launcherSprites[16].setPosition(120, 340);
			launcherSprites[16].setVisible(false);
			launcherSprites[17] = new Sprite(Image.createImage("/launcher_18.png"));
			launcherSprites[17].setPosition(120, 340);
			launcherSprites[17].setVisible(false);
			launcherSprites[18] = new Sprite(Image.createImage("/launcher_19.png"));
			launcherSprites[18].setPosition(120, 340);
			launcherSprites[18].setVisible(false);
			launcherSprites[19] = new Sprite(Image.createImage("/launcher_20.png"));
			launcherSprites[19].setPosition(120, 340);
			launcherSprites[19].setVisible(false);

			launcherSprites[20] = new Sprite(Image.createImage("/launcher_21.png"));
			launcherSprites[20].setPosition(120, 340);

			launcherSprites[21] = new Sprite(Image.createImage("/launcher_22.png"));
			launcherSprites[21].setPosition(120, 340);
			launcherSprites[21].setVisible(false);
			launcherSprites[22] = new Sprite(Image.createImage("/launcher_23.png"));
			launcherSprites[22].setPosition(120, 340);
			launcherSprites[22].setVisible(false);
			launcherSprites[23] = new Sprite(Image.createImage("/launcher_24.png"));
			launcherSprites[23].setPosition(120, 340);
			launcherSprites[23].setVisible(false);
			launcherSprites[24] = new Sprite(Image.createImage("/launcher_25.png"));
			launcherSprites[24].setPosition(120, 340);
			launcherSprites[24].setVisible(false);
			launcherSprites[25] = new Sprite(Image.createImage("/launcher_26.png"));
			launcherSprites[25].setPosition(120, 340);
			launcherSprites[25].setVisible(false);

			launcherSprites[26] = new Sprite(Image.createImage("/launcher_27.png"));
			launcherSprites[26].setPosition(120, 340);
			launcherSprites[26].setVisible(false);
			launcherSprites[27] = new Sprite(Image.createImage("/launcher_28.png"));
			launcherSprites[27].setPosition(120, 340);
			launcherSprites[27].setVisible(false);
			launcherSprites[28] = new Sprite(Image.createImage("/launcher_29.png"));
			launcherSprites[28].setPosition(120, 340);
			launcherSprites[28].setVisible(false);
			launcherSprites[29] = new Sprite(Image.createImage("/launcher_30.png"));
			launcherSprites[29].setPosition(120, 340);
			launcherSprites[29].setVisible(false);
			launcherSprites[30] = new Sprite(Image.createImage("/launcher_31.png"));
			launcherSprites[30].setPosition(120, 340);
			launcherSprites[30].setVisible(false);

			launcherSprites[31] = new Sprite(Image.createImage("/launcher_32.png"));
			launcherSprites[31].setPosition(120, 340);
			launcherSprites[31].setVisible(false);
			launcherSprites[32] = new Sprite(Image.createImage("/launcher_33.png"));
			launcherSprites[32].setPosition(120, 340);
			launcherSprites[32].setVisible(false);
			launcherSprites[33] = new Sprite(Image.createImage("/launcher_34.png"));
			launcherSprites[33].setPosition(120, 340);
			launcherSprites[33].setVisible(false);
			launcherSprites[34] = new Sprite(Image.createImage("/launcher_35.png"));
			launcherSprites[34].setPosition(120, 340);
			launcherSprites[34].setVisible(false);
			launcherSprites[35] = new Sprite(Image.createImage("/launcher_36.png"));
			launcherSprites[35].setPosition(120, 340);
			launcherSprites[35].setVisible(false);

			launcherSprites[36] = new Sprite(Image.createImage("/launcher_37.png"));
			launcherSprites[36].setPosition(120, 340);
			launcherSprites[36].setVisible(false);

			launcherSprites[37] = new Sprite(Image.createImage("/launcher_38.png"));
			launcherSprites[37].setPosition(120, 340);
			launcherSprites[37].setVisible(false);

			launcherSprites[38] = new Sprite(Image.createImage("/launcher_39.png"));
			launcherSprites[38].setPosition(120, 340);
			launcherSprites[38].setVisible(false);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts a shatter effect at (x, y) in the first hidden pool slot, from frame 0; if all three
	 * slots are playing the call does nothing.
	 */
	private void spawnShatter(int x, int y) {
		for (int i = 0; i < 3; i++) {
			if (!bottleBreak1Sprites[i].isVisible()) {
				bottleBreak1Sprites[i].setFrame(0);
				bottleBreak1Sprites[i].setPosition(x, y);
				bottleBreak1Sprites[i].setVisible(true);
				break;
			}
		}
	}

	/**
	 * Same pooling as spawnShatter, using the splash sprites.
	 */
	private void spawnSplash(int x, int y) {
		for (int i = 0; i < 3; i++) {
			if (!bottleBreak2Sprites[i].isVisible()) {
				bottleBreak2Sprites[i].setFrame(0);
				bottleBreak2Sprites[i].setPosition(x, y);
				bottleBreak2Sprites[i].setVisible(true);
				break;
			}
		}
	}

	/**
	 * Same pooling as spawnShatter, using the ring sprites shown for moving-bottle hits.
	 */
	private void spawnRing(int x, int y) {
		for (int i = 0; i < 3; i++) {
			if (!ringSprites[i].isVisible()) {
				ringSprites[i].setFrame(0);
				ringSprites[i].setPosition(x, y);
				ringSprites[i].setVisible(true);
				break;
			}
		}
	}

	/**
	 * These static helpers take the canvas explicitly and expose private state to other code in
	 * the package. Setting lost makes render draw the game-over image and the next press restart
	 * the level.
	 */
	static void setLost(BottleGameCanvas3 canvas, boolean status) {
		canvas.lost = status;

	}

	/**
	 * True from the scheduling of a reveal until cleared through setDelayPending.
	 */
	static boolean getDelayPending(BottleGameCanvas3 canvas) {
		return canvas.delayPending;
	}

	static void setDelayPending(BottleGameCanvas3 canvas, boolean status) {
		canvas.delayPending = status;

	}

	/**
	 * Returns the live array, not a copy, so changes made to its sprites, such as making them
	 * visible, take effect in the next frame's collision tests and paint.
	 */
	static Sprite[] getSecondRow(BottleGameCanvas3 canvas) {
		return canvas.secondRowSprites;
	}

}
