/*
 * Runs one bottle-shooting level on a full-screen GameCanvas whose state is shared by a frame loop
 * thread, the UI thread that delivers pointer events and show/hide callbacks, and a Timer firing a
 * ChallengeTask each second. showNotify loads sprites, images and players, then starts the loop
 * and the timer; hideNotify and stopGame set stopped, cancel the timer and close the players. Each
 * frame the loop rotates the visible bottle, animates shatters, moves the ball, scores collisions
 * and repaints. pointerPressed records the press and picks a launcher frame; pointerReleased turns
 * that press into a ball velocity.
 */
import java.io.IOException;
import java.util.Random;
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

/**
 * Two constructors choose the host: one keeps a BottlesShooter, the other a Main, and the private
 * helpers near the end route sound checks and screen changes to whichever host is set.
 */
public final class BottleGameCanvas2 extends GameCanvas implements Runnable {

	/**
	 * Package-visible; render draws it at the top left each frame, and this class itself never
	 * assigns it.
	 */
	int secondsLeft;
	/**
	 * Null when the Main constructor was used; the helpers read it only while main is null.
	 */
	private BottlesShooter midlet;
	/**
	 * Set only by the Main constructor; the canvas then reads Main's sound flag and shows Main's
	 * screens instead of the BottlesShooter ones.
	 */
	private Main main;
	/**
	 * Supplies the x position at which each newly shown bottle appears.
	 */
	private BoundedRandom rng;
	int timeLimit;
	private Image levelCompleteImage;
	private Image gameOverImage;
	/**
	 * 39 launcher frames stacked at one spot; pointerPressed keeps exactly one visible at a time.
	 */
	private Sprite[] launcherSprites;
	/**
	 * Index 0 is left empty; indices 1 to 4 are the bottles that run, render and showNotify use.
	 */
	private Sprite[] bottleSprites;
	/**
	 * Pool of three break animations for hits on bottle 1; shatterSpritesB serves bottle 2 and
	 * shatterSpritesC serves bottles 3 and 4.
	 */
	private Sprite[] shatterSpritesA;
	private Sprite[] shatterSpritesB;
	private Sprite[] shatterSpritesC;
	/**
	 * Position of the last bottle hit, where the break animation is placed.
	 */
	private int hitX;
	private int hitY;
	private Timer timer;
	private ChallengeTask countdownTask;
	/**
	 * Rerolled every frame, so a bottle shown at a schedule step takes the value rolled on the
	 * frame before.
	 */
	private int randomX;
	/**
	 * Volatile because the UI thread (hideNotify, pointerPressed) writes it while the loop thread
	 * reads it as its exit test.
	 */
	private volatile boolean stopped;
	private boolean launched;
	/**
	 * Milliseconds slept after each frame, so a frame takes at least 33 ms, roughly 30 frames a
	 * second at most.
	 */
	private long frameDelay;
	private Image backgroundImage;
	/**
	 * Only index 3 holds a sprite; it is the single ball that flies.
	 */
	private Sprite[] projectiles;
	private int[] projectileVelocities;
	/**
	 * Pixels added to travelX and travelY on each frame of flight; set in pointerReleased.
	 */
	private int velocityX;
	private int velocityY;
	/**
	 * Launch point; the ball is drawn at origin minus travel, so positive velocities move it up
	 * and to the left.
	 */
	private int originX;
	private int originY;
	/**
	 * Offset flown so far; both being 0 is the sign pointerReleased uses to allow aiming a new
	 * shot.
	 */
	private int travelX;
	private int travelY;
	/**
	 * True while run moves the ball; run clears it when the ball leaves the bounds.
	 */
	private boolean ballFlying;
	private boolean gameOver;
	/**
	 * Set by run once score reaches 100; render then draws the level-complete image and the next
	 * press leaves the level.
	 */
	private boolean levelComplete;
	private Player breakSound;
	private Player bgSound;
	private Player gunshotSound;
	/**
	 * Changed only by collisions in run: bottle 1 costs 5, bottles 2 and 3 give 5, bottle 4 gives
	 * 10.
	 */
	private int score;
	private Image backImage;
	/**
	 * Coordinates of the latest press; pointerReleased aims with these, not with the release
	 * point.
	 */
	private int pressX;
	private int pressY;
	/**
	 * Number of presses since the last reset; a release is ignored while it is 0.
	 */
	private int pressCount;
	/**
	 * Loop index for hiding launcher frames, kept in a field and reused by every branch of
	 * pointerPressed.
	 */
	private int scanIndex;
	private int selectedLauncher;
	/**
	 * Starting positions for bottles 1 to 4; showNotify reads only the first four entries of each
	 * array.
	 */
	private int[] targetX;
	private int[] targetY;
	/**
	 * Frame counter driving the bottle schedule in run; it resets to 0 once it reaches 200.
	 */
	private int tick;

	protected BottleGameCanvas2(Display display, BottlesShooter midlet) {
		// The true argument suppresses the game key events, so this canvas is driven by pointer
		// events alone.
		super(true);

		// The arrays are only sized here; showNotify fills them, and the loop that reads them is
		// started only after that.
		this.launcherSprites = new Sprite[39];
		this.bottleSprites = new Sprite[5];
		this.shatterSpritesA = new Sprite[3];
		this.shatterSpritesB = new Sprite[3];
		this.shatterSpritesC = new Sprite[3];
		timeLimit = 60;

		this.projectiles = new Sprite[4];
		this.projectileVelocities = new int[4];

		// Ball launch point used by run's flight step and by pointerReleased's velocity formula.
		this.originX = 134;
		this.originY = 400;
		this.travelX = 0;
		this.travelY = 0;

		ballFlying = false;
		levelComplete = false;
		score = 0;
		this.pressCount = 0;
		this.targetX = new int[] { 70, 150, 200, 100, 120, 170, 90 };
		this.targetY = new int[] { 450, 450, 450, 450, 450, 450, 450 };
		this.tick = 0;

		this.midlet = midlet;

		setFullScreenMode(true);

		this.rng = new BoundedRandom();
		// Delay per frame in milliseconds; see the field.
		this.frameDelay = 33L;

		getGraphics();
		new Random();
	}

	protected BottleGameCanvas2(Display display, Main main) {
		// The cast picks this overload, since a bare null would match both constructors; main is
		// then set so every helper routes to Main.
		this(display, (BottlesShooter) null);
		this.main = main;
	}

	public final void stopGame() {
		// The loop checks this only at the top of each pass, so a frame already in progress still
		// finishes and renders.
		this.stopped = true;
		timer.cancel();

		// Closed players cannot be restarted; showNotify creates new ones on the next showing.
		if (this.gunshotSound != null) this.gunshotSound.close();
		if (this.bgSound != null) this.bgSound.close();
		if (this.breakSound != null) this.breakSound.close();

		// Asks the host to clear its screens, after the loop, timer and sound are stopped.
		clearScreens();
	}

	public final void run() {

		final Graphics g = getGraphics();

		while (!stopped) {

			// Bottle schedule: every 40 ticks one bottle is swapped for the next at randomX, 1 at
			// tick 40, 2 at 80, 3 at 120, 4 at 160, and 2 again at 200 when the count restarts. At
			// 33 ms per frame each bottle stays up about 1.3 s or longer.
			tick++;

			if (tick == 0) {
				bottleSprites[1].setVisible(false);
				bottleSprites[2].setVisible(true);
				bottleSprites[3].setVisible(false);
				bottleSprites[4].setVisible(false);
			}

			if (tick == 40) {
				bottleSprites[1].setPosition(randomX, 101);
				bottleSprites[1].setVisible(true);
			}

			if (tick == 80) {
				bottleSprites[1].setVisible(false);
				bottleSprites[2].setVisible(true);
				bottleSprites[2].setPosition(randomX, 105);
			}

			if (tick == 120) {
				bottleSprites[2].setVisible(false);
				bottleSprites[3].setPosition(randomX, 105);
				bottleSprites[3].setVisible(true);
			}

			if (tick == 160) {
				bottleSprites[3].setVisible(false);
				bottleSprites[4].setVisible(true);
				bottleSprites[4].setPosition(randomX, 101);
			}

			if (tick >= 200) {
				bottleSprites[4].setVisible(false);
				bottleSprites[2].setPosition(randomX, 105);
				bottleSprites[2].setVisible(true);
				tick = 0;
			}

			int i;
			// Each visible break animation moves on one frame per tick; once it has shown frame 3
			// it is hidden on the next tick, so a break plays frames 0 to 3 and frees its slot for
			// spawnShatterA, B or C.
			for (i = 0; i < 3; ++i) {
				if (shatterSpritesA[i].isVisible()) {
					if (shatterSpritesA[i].getFrame() < 3) {
						shatterSpritesA[i].nextFrame();
					} else {
						shatterSpritesA[i].setVisible(false);
					}
				}
			}

			for (i = 0; i < 3; ++i) {
				if (shatterSpritesB[i].isVisible()) {
					if (shatterSpritesB[i].getFrame() < 3) {
						shatterSpritesB[i].nextFrame();
					} else {
						shatterSpritesB[i].setVisible(false);
					}
				}
			}

			for (i = 0; i < 3; ++i) {
				if (shatterSpritesC[i].isVisible()) {
					if (shatterSpritesC[i].getFrame() < 3) {
						shatterSpritesC[i].nextFrame();
					} else {
						shatterSpritesC[i].setVisible(false);
					}
				}
			}

			System.out.println(this.travelX + " " + this.travelY);

			// The position is set from travel before the velocity is added, so the first frame of
			// flight draws the ball at the origin.
			if (ballFlying) {
				this.projectiles[3].setPosition(originX - travelX, originY - travelY);
				travelX += velocityX;
				travelY += velocityY;
				// Leaving the box (x from -50 to 240, y from -50 to 400) ends the flight and
				// zeroes travel, which lets pointerReleased aim again. Example: velocity (8, 30)
				// carries y from 400 to -80 on the 17th frame, ending the shot.
				if (projectiles[3].getY() < -50 || projectiles[3].getX() < -50 || projectiles[3].getX() > 240
						|| projectiles[3].getY() > 400) {
					projectiles[3].setPosition(110, 450);
					projectiles[3].setVisible(false);
					ballFlying = false;
					travelX = 0;
					travelY = 0;
				}
			}

			// Drawn from 30 to 170 per BoundedRandom's range arguments; the next call's result is
			// not kept.
			this.randomX = rng.nextInRange(30, 170);
			rng.nextInRange(30, 200);

			// Pixel-level tests. Sprite.collidesWith counts only when both sprites are visible, so
			// hiding the ball on a hit stops it scoring again, though ballFlying stays true and
			// the hidden ball keeps moving until it leaves the bounds.
			if (projectiles[3].collidesWith(bottleSprites[1], true)) {
				projectiles[3].setVisible(false);
				bottleSprites[1].setVisible(false);
				this.hitX = bottleSprites[1].getX();
				this.hitY = bottleSprites[1].getY();
				spawnShatterA(this.hitX, this.hitY);

				// The sound is skipped when its player failed to load, and a MediaException is
				// swallowed so sound trouble cannot end the frame loop.
				if (soundEnabled() && breakSound != null) {
					try {
						this.breakSound.deallocate();
						this.breakSound.stop();
						this.breakSound.start();
					} catch (MediaException ex) {
						;
					}
				}

				// Bottle 1 is the one that costs points.
				score -= 5;
			}

			if (projectiles[3].collidesWith(bottleSprites[2], true)) {
				projectiles[3].setVisible(false);
				bottleSprites[2].setVisible(false);
				this.hitX = bottleSprites[2].getX();
				this.hitY = bottleSprites[2].getY();
				spawnShatterB(this.hitX, this.hitY);

				if (soundEnabled() && breakSound != null) {
					try {
						this.breakSound.deallocate();
						this.breakSound.stop();
						this.breakSound.start();
					} catch (MediaException ex) {
						;
					}
				}

				score += 5;
			}

			if (projectiles[3].collidesWith(bottleSprites[3], true)) {
				this.projectiles[3].setVisible(false);
				this.bottleSprites[3].setVisible(false);
				this.hitX = this.bottleSprites[3].getX();
				this.hitY = this.bottleSprites[3].getY();
				spawnShatterC(this.hitX, this.hitY);

				if (soundEnabled() && breakSound != null) {
					try {
						this.breakSound.deallocate();
						this.breakSound.stop();
						this.breakSound.start();
					} catch (MediaException ex) {
						;
					}
				}

				score += 5;
			}

			// Bottle 4 uses the same break pool as bottle 3 and is worth double.
			if (projectiles[3].collidesWith(bottleSprites[4], true)) {
				this.projectiles[3].setVisible(false);
				this.bottleSprites[4].setVisible(false);
				this.hitX = this.bottleSprites[4].getX();
				this.hitY = this.bottleSprites[4].getY();
				spawnShatterC(this.hitX, this.hitY);

				if (soundEnabled() && breakSound != null) {
					try {
						this.breakSound.deallocate();
						this.breakSound.stop();
						this.breakSound.start();
					} catch (MediaException ex) {
						;
					}
				}

				score += 10;
			}

			// stopGame runs on this loop thread; render below still draws this frame, showing the
			// level-complete image, and the loop ends at the next check. Reaching 100 takes, for
			// example, 20 hits on bottles 2 or 3, or 10 on bottle 4.
			if (score >= 100) {
				System.out.println("vij");
				levelComplete = true;
				stopGame();
			}

			// The frame is drawn only after all movement and scoring for this tick.
			render(g);

			try {
				// A sleep cut short by an interrupt just starts the next frame early.
				Thread.sleep(frameDelay);
			} catch (InterruptedException ex) {
				;
			}
		}

	}

	/**
	 * Draws the frame back to front: background, back button, score and seconds, bottles, ball,
	 * break animations, launcher, then any end-of-level image, and flushes once at the end.
	 * Sprite.paint draws nothing for a hidden sprite, so every sprite can be painted each frame.
	 */
	private void render(final Graphics g) {

		g.drawImage(this.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		// The back button's drawn box, starting at (210, 290), sits inside the area pointerPressed
		// tests for a back tap.
		g.drawImage(backImage, 210, 290, 0);

		g.setColor(0);
		// The default font; MicroEmulator does not take null for it.
		g.setFont(Font.getDefaultFont());
		g.setColor(255, 255, 255);
		// Anchored TOP | RIGHT, the score is right-aligned at x 220 and the leading spaces
		// pad toward the left.
		g.drawString("      " + this.score, 220, 2, Graphics.TOP | Graphics.RIGHT);
		g.setColor(255, 255, 255);
		// Anchored TOP | LEFT, the leading spaces push the count to the right of x 5.
		g.drawString("              " + this.secondsLeft, 5, 2, Graphics.TOP | Graphics.LEFT);
		int i;

		// Starts at 1 because bottle index 0 is never filled.
		for (i = 1; i <= 4; ++i) {
			this.bottleSprites[i].paint(g);
		}
		this.projectiles[3].paint(g);
		for (i = 0; i < 3; ++i) {
			this.shatterSpritesA[i].paint(g);
		}

		for (i = 0; i < 3; ++i) {
			this.shatterSpritesB[i].paint(g);
		}

		for (i = 0; i < 3; ++i) {
			this.shatterSpritesC[i].paint(g);
		}
		// paint launcher (visible + selected one)
		for (i = 0; i < 39; ++i) {
			this.launcherSprites[i].paint(g);
		}

		if (levelComplete) {
			// Drawn over the playfield while levelComplete holds; the loop has stopped by then, so
			// this is the last frame shown.
			g.drawImage(this.levelCompleteImage, 10, 50, Graphics.TOP | Graphics.LEFT);
		}

		if (this.gameOver) {
			g.setColor(255, 225, 225);
			g.drawImage(this.gameOverImage, 10, 50, Graphics.TOP | Graphics.LEFT);
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));

		}
		// Copies the off-screen buffer from getGraphics to the display.
		this.flushGraphics();
	}

	/**
	 * Fires a shot when a press is released in the upper area (y up to 280, x strictly between 30
	 * and 210), aiming from the press point. Example: a press at (94, 250) falls in band A, giving
	 * velocity ((134-94)/5, (400-250)/5) = (8, 30).
	 */
	protected final void pointerReleased(int x, int y) {
		System.out.println("BOTY" + y);

		// Only allow shoot from top area (<= 280) and inside launcher-area guards
		if (y > 280 || x <= 30 || x >= 210) {
			// Releases outside this area, such as on the back button or the launcher strip, never
			// fire.
			return;
		}

		if (pressCount < 1) {
			// pointerPressed resets the count when it handles level complete or game over, so the
			// tap that dismisses those screens does not also fire.
			return; // don't shoot if no press counted
		}

		// play gunshot sound if enabled
		if (soundEnabled() && gunshotSound != null) {
			try {
				this.gunshotSound.deallocate();
				this.gunshotSound.stop();
				this.gunshotSound.start();
			} catch (MediaException e) {
				e.printStackTrace();
			}
		}

		// Only aim a new shot if no projectile currently flying
		if (travelX == 0 && travelY == 0) {

			// use last pointer press coordinates (set in pointerPressed)

			// double-check launcher area
			if (pressX > 30 && pressX < 210) {

				// vertical-band speed mapping (y band)
				if (pressY < 300 && pressY >= 200) {
					// band A (200..300)
					this.velocityX = (this.originX - pressX) / 5;
					// Integer division truncates toward zero; further targets use a larger
					// divisor. Example: a press at (94, 150) falls in band B and gives (40/6,
					// 250/6) = (6, 41); at (94, 50) band C gives (5, 43).
					this.velocityY = (this.originY - pressY) / 5;
					this.projectiles[3].setVisible(true);
				}
				if (pressY < 200 && pressY >= 100) {
					// band B (100..200)
					this.velocityX = (this.originX - pressX) / 6;
					this.velocityY = (this.originY - pressY) / 6;
					this.projectiles[3].setVisible(true);
				}
				if (pressY < 100) {
					// band C (<100)
					this.velocityX = (this.originX - pressX) / 8;
					this.velocityY = (this.originY - pressY) / 8;
					this.projectiles[3].setVisible(true);
				}
			}
		}

		// mark projectile as flying
		this.ballFlying = true;
	}

	/**
	 * Stores the press for pointerReleased, chooses a launcher frame from pressX, counts the
	 * press, then handles the level-complete, game-over and back-button cases in that order.
	 */
	public final void pointerPressed(int x, int y) {
		// Save last press coords so release can use them
		pressX = x;
		pressY = y;

		// --- launcher selection logic ---
		if (pressY <= 300) {
			// In the branches below, pressX picks one 4-pixel column from 40 up to 188, index =
			// (pressX - 40) / 4 + 1; for example pressX 100 gives 60 / 4 + 1 = 16. Each branch
			// shows its frame and hides the other 38, so one frame stays visible. Presses outside
			// 40 to 199 change nothing.
			if (pressX >= 0 && pressX <= 80 && pressY >= 365 && pressY < 400) {
				this.launcherSprites[20].setVisible(true);
				this.launcherSprites[20].getX();
				this.launcherSprites[20].getY();
				this.selectedLauncher = 0;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
			} else if (pressX >= 40 && pressX < 44) {
				this.launcherSprites[1].setVisible(true);
				this.launcherSprites[1].getX();
				this.launcherSprites[1].getY();
				this.selectedLauncher = 1;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 44 && pressX < 48) {
				this.launcherSprites[2].setVisible(true);
				this.launcherSprites[2].getX();
				this.launcherSprites[2].getY();
				this.selectedLauncher = 2;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 48 && pressX < 52) {
				this.launcherSprites[3].setVisible(true);
				this.launcherSprites[3].getX();
				this.launcherSprites[3].getY();
				this.selectedLauncher = 3;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 52 && pressX < 56) {
				this.launcherSprites[4].setVisible(true);
				this.launcherSprites[4].getX();
				this.launcherSprites[4].getY();
				this.selectedLauncher = 4;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 56 && pressX < 60) {
				this.launcherSprites[5].setVisible(true);
				this.launcherSprites[5].getX();
				this.launcherSprites[5].getY();
				this.selectedLauncher = 5;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 60 && pressX < 64) {
				this.launcherSprites[6].setVisible(true);
				this.launcherSprites[6].getX();
				this.launcherSprites[6].getY();
				this.selectedLauncher = 6;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 64 && pressX < 68) {
				this.launcherSprites[7].setVisible(true);
				this.launcherSprites[7].getX();
				this.launcherSprites[7].getY();
				this.selectedLauncher = 7;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 68 && pressX < 72) {
				this.launcherSprites[8].setVisible(true);
				this.launcherSprites[8].getX();
				this.launcherSprites[8].getY();
				this.selectedLauncher = 8;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 72 && pressX < 76) {
				this.launcherSprites[9].setVisible(true);
				this.launcherSprites[9].getX();
				this.launcherSprites[9].getY();
				this.selectedLauncher = 9;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 76 && pressX < 80) {
				this.launcherSprites[10].setVisible(true);
				this.launcherSprites[10].getX();
				this.launcherSprites[10].getY();
				this.selectedLauncher = 10;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 80 && pressX < 84) {
				this.launcherSprites[11].setVisible(true);
				this.launcherSprites[11].getX();
				this.launcherSprites[11].getY();
				this.selectedLauncher = 11;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 84 && pressX < 88) {
				this.launcherSprites[12].setVisible(true);
				this.launcherSprites[12].getX();
				this.launcherSprites[12].getY();
				this.selectedLauncher = 12;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 88 && pressX < 92) {
				this.launcherSprites[13].setVisible(true);
				this.launcherSprites[13].getX();
				this.launcherSprites[13].getY();
				this.selectedLauncher = 13;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			}

			// A separate chain, but its pressX ranges do not overlap the others, so at most one
			// branch of the three chains runs per press.
			if (pressX >= 92 && pressX < 96) {
				this.launcherSprites[14].setVisible(true);
				this.launcherSprites[14].getX();
				this.launcherSprites[14].getY();
				this.selectedLauncher = 14;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 96 && pressX < 100) {
				this.launcherSprites[15].setVisible(true);
				this.launcherSprites[15].getX();
				this.launcherSprites[15].getY();
				this.selectedLauncher = 15;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 100 && pressX < 104) {
				this.launcherSprites[16].setVisible(true);
				this.launcherSprites[16].getX();
				this.launcherSprites[16].getY();
				this.selectedLauncher = 16;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 104 && pressX < 108) {
				this.launcherSprites[17].setVisible(true);
				this.launcherSprites[17].getX();
				this.launcherSprites[17].getY();
				this.selectedLauncher = 17;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 108 && pressX < 112) {
				this.launcherSprites[18].setVisible(true);
				this.launcherSprites[18].getX();
				this.launcherSprites[18].getY();
				this.selectedLauncher = 18;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 112 && pressX < 116) {
				this.launcherSprites[19].setVisible(true);
				this.launcherSprites[19].getX();
				this.launcherSprites[19].getY();
				this.selectedLauncher = 19;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 116 && pressX < 120) {
				this.launcherSprites[20].setVisible(true);
				this.launcherSprites[20].getX();
				this.launcherSprites[20].getY();
				this.selectedLauncher = 20;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 120 && pressX < 124) {
				this.launcherSprites[21].setVisible(true);
				this.launcherSprites[21].getX();
				this.launcherSprites[21].getY();
				this.selectedLauncher = 21;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 124 && pressX < 128) {
				this.launcherSprites[22].setVisible(true);
				this.launcherSprites[22].getX();
				this.launcherSprites[22].getY();
				this.selectedLauncher = 22;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 128 && pressX < 132) {
				this.launcherSprites[23].setVisible(true);
				this.launcherSprites[23].getX();
				this.launcherSprites[23].getY();
				this.selectedLauncher = 23;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			}

			// Third chain, covering pressX from 132 to 199.
			if (pressX >= 132 && pressX < 136) {
				this.launcherSprites[24].setVisible(true);
				this.launcherSprites[24].getX();
				this.launcherSprites[24].getY();
				this.selectedLauncher = 24;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 136 && pressX < 140) {
				this.launcherSprites[25].setVisible(true);
				this.launcherSprites[25].getX();
				this.launcherSprites[25].getY();
				this.selectedLauncher = 25;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 140 && pressX < 144) {
				this.launcherSprites[26].setVisible(true);
				this.launcherSprites[26].getX();
				this.launcherSprites[26].getY();
				this.selectedLauncher = 26;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 144 && pressX < 148) {
				this.launcherSprites[27].setVisible(true);
				this.launcherSprites[27].getX();
				this.launcherSprites[27].getY();
				this.selectedLauncher = 27;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 148 && pressX < 152) {
				this.launcherSprites[28].setVisible(true);
				this.launcherSprites[28].getX();
				this.launcherSprites[28].getY();
				this.selectedLauncher = 28;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 152 && pressX < 156) {
				this.launcherSprites[29].setVisible(true);
				this.launcherSprites[29].getX();
				this.launcherSprites[29].getY();
				this.selectedLauncher = 29;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 156 && pressX < 160) {
				this.launcherSprites[30].setVisible(true);
				this.launcherSprites[30].getX();
				this.launcherSprites[30].getY();
				this.selectedLauncher = 30;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 160 && pressX < 164) {
				this.launcherSprites[31].setVisible(true);
				this.launcherSprites[31].getX();
				this.launcherSprites[31].getY();
				this.selectedLauncher = 31;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 164 && pressX < 168) {
				this.launcherSprites[32].setVisible(true);
				this.launcherSprites[32].getX();
				this.launcherSprites[32].getY();
				this.selectedLauncher = 32;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 168 && pressX < 172) {
				this.launcherSprites[33].setVisible(true);
				this.launcherSprites[33].getX();
				this.launcherSprites[33].getY();
				this.selectedLauncher = 33;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 172 && pressX < 176) {
				this.launcherSprites[34].setVisible(true);
				this.launcherSprites[34].getX();
				this.launcherSprites[34].getY();
				this.selectedLauncher = 34;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 176 && pressX < 180) {
				this.launcherSprites[35].setVisible(true);
				this.launcherSprites[35].getX();
				this.launcherSprites[35].getY();
				this.selectedLauncher = 35;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 180 && pressX < 184) {
				this.launcherSprites[36].setVisible(true);
				this.launcherSprites[36].getX();
				this.launcherSprites[36].getY();
				this.selectedLauncher = 36;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 184 && pressX < 188) {
				this.launcherSprites[37].setVisible(true);
				this.launcherSprites[37].getX();
				this.launcherSprites[37].getY();
				this.selectedLauncher = 37;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			} else if (pressX >= 188 && pressX < 200) {
				// The last column is 12 pixels wide, 188 to 199, and maps to frame 38.
				this.launcherSprites[38].setVisible(true);
				this.selectedLauncher = 38;

				for (this.scanIndex = 0; this.scanIndex < 39; ++this.scanIndex) {
					if (this.selectedLauncher != this.scanIndex) {
						this.launcherSprites[this.scanIndex].setVisible(false);
					}
				}
				// no shooting here
			}

			// reset the selection index
			this.selectedLauncher = 0;

		}

		// increment press counter used by pointerReleased eligibility
		pressCount++;
		// The launcher update and the count above run before the checks below, even on a press
		// that ends the level.
		System.out.println(x + " " + y);

		if (this.levelComplete) {
			pressCount = 0;
			// After a completed level any press moves on to the next instruction screen through
			// the host.
			showLevel3Instruction();
			return;
		}

		// gameOver is set only through setGameOver; the next press after that restarts the level.
		if (this.gameOver) {
			pressCount = 0;

			// hideNotify is called directly here. It cancels the timer and, because gameOver is
			// set, drops the images and sprites before the level starts again.
			this.hideNotify();
			// Asks the host to start this level again; the host decides which screen instance is
			// shown next.
			replay();
			return;
		}

		// This box matches the back image drawn at (210, 290) in render. A tap there stops the
		// loop, closes the players and calls showMenu on the midlet.
		if (pressX >= 202 && pressX <= 240 && pressY >= 280) {
			if (pressX >= 202 && pressX <= 240 && pressY <= 320) {
				System.out.println("pointerX" + pressX + "pointerY" + pressY);
				// Stops the loop, timer and players before leaving, so nothing keeps drawing or
				// playing behind the menu.
				this.stopGame();
				clearScreens();
				showMenu();
			}
		}

	}

	/**
	 * Starts a break at (x, y) in the first idle slot of pool A, from frame 0; if all three slots
	 * are busy the hit shows no break.
	 */
	private void spawnShatterA(int x, int y) {
		for (int i = 0; i < 3; ++i) {
			if (!this.shatterSpritesA[i].isVisible()) {
				this.shatterSpritesA[i].setFrame(0);
				this.shatterSpritesA[i].setPosition(x, y);
				this.shatterSpritesA[i].setVisible(true);
				this.launched = true;
				return;
			}
		}

	}

	/**
	 * Same as spawnShatterA but on pool B, used for bottle 2.
	 */
	private void spawnShatterB(int x, int y) {
		for (int i = 0; i < 3; ++i) {
			if (!this.shatterSpritesB[i].isVisible()) {
				this.shatterSpritesB[i].setFrame(0);
				this.shatterSpritesB[i].setPosition(x, y);
				this.shatterSpritesB[i].setVisible(true);
				return;
			}
		}

	}

	/**
	 * Same on pool C, shared by bottles 3 and 4.
	 */
	private void spawnShatterC(int x, int y) {
		for (int i = 0; i < 3; ++i) {
			if (!this.shatterSpritesC[i].isVisible()) {
				this.shatterSpritesC[i].setFrame(0);
				this.shatterSpritesC[i].setPosition(x, y);
				this.shatterSpritesC[i].setVisible(true);
				return;
			}
		}

	}

	/**
	 * Called each time the canvas is shown: reloads every image, sprite and player, starts
	 * background music if sound is on, then starts a new frame-loop thread and a new countdown
	 * timer. The loop needs these objects, so loading comes first.
	 */
	protected final void showNotify() {

		try {
			// Frame 0 sits two pixels lower than the rest; all other frames share (120, 280).
			this.launcherSprites[0] = new Sprite(Image.createImage("/launcher_1.png"));
			this.launcherSprites[0].setPosition(120, 282);
			this.launcherSprites[0].setVisible(false);
			this.launcherSprites[1] = new Sprite(Image.createImage("/launcher_2.png"));
			this.launcherSprites[1].setPosition(120, 280);
			this.launcherSprites[1].setVisible(false);
			this.launcherSprites[2] = new Sprite(Image.createImage("/launcher_3.png"));
			this.launcherSprites[2].setPosition(120, 280);
			this.launcherSprites[2].setVisible(false);
			this.launcherSprites[3] = new Sprite(Image.createImage("/launcher_4.png"));
			this.launcherSprites[3].setPosition(120, 280);
			this.launcherSprites[3].setVisible(false);
			this.launcherSprites[4] = new Sprite(Image.createImage("/launcher_5.png"));
			this.launcherSprites[4].setPosition(120, 280);
			this.launcherSprites[4].setVisible(false);
			this.launcherSprites[5] = new Sprite(Image.createImage("/launcher_6.png"));
			this.launcherSprites[5].setPosition(120, 280);
			this.launcherSprites[5].setVisible(false);
			this.launcherSprites[6] = new Sprite(Image.createImage("/launcher_7.png"));
			this.launcherSprites[6].setPosition(120, 280);
			this.launcherSprites[6].setVisible(false);
			this.launcherSprites[7] = new Sprite(Image.createImage("/launcher_8.png"));
			this.launcherSprites[7].setPosition(120, 280);
			this.launcherSprites[7].setVisible(false);
			this.launcherSprites[8] = new Sprite(Image.createImage("/launcher_9.png"));
			this.launcherSprites[8].setPosition(120, 280);
			this.launcherSprites[8].setVisible(false);
			this.launcherSprites[9] = new Sprite(Image.createImage("/launcher_10.png"));
			this.launcherSprites[9].setPosition(120, 280);
			this.launcherSprites[9].setVisible(false);
			this.launcherSprites[10] = new Sprite(Image.createImage("/launcher_11.png"));
			this.launcherSprites[10].setPosition(120, 280);
			this.launcherSprites[10].setVisible(false);
			this.launcherSprites[11] = new Sprite(Image.createImage("/launcher_12.png"));
			this.launcherSprites[11].setPosition(120, 280);
			this.launcherSprites[11].setVisible(false);
			this.launcherSprites[12] = new Sprite(Image.createImage("/launcher_13.png"));
			this.launcherSprites[12].setPosition(120, 280);
			this.launcherSprites[12].setVisible(false);
			this.launcherSprites[13] = new Sprite(Image.createImage("/launcher_14.png"));
			this.launcherSprites[13].setPosition(120, 280);
			this.launcherSprites[13].setVisible(false);
			this.launcherSprites[14] = new Sprite(Image.createImage("/launcher_15.png"));
			this.launcherSprites[14].setPosition(120, 280);
			this.launcherSprites[14].setVisible(false);
			this.launcherSprites[15] = new Sprite(Image.createImage("/launcher_16.png"));
			this.launcherSprites[15].setPosition(120, 280);
			this.launcherSprites[15].setVisible(false);
			this.launcherSprites[16] = new Sprite(Image.createImage("/launcher_17.png"));
			this.launcherSprites[16].setPosition(120, 280);
			this.launcherSprites[16].setVisible(false);
			this.launcherSprites[17] = new Sprite(Image.createImage("/launcher_18.png"));
			this.launcherSprites[17].setPosition(120, 280);
			this.launcherSprites[17].setVisible(false);
			this.launcherSprites[18] = new Sprite(Image.createImage("/launcher_19.png"));
			this.launcherSprites[18].setPosition(120, 280);
			this.launcherSprites[18].setVisible(false);
			this.launcherSprites[19] = new Sprite(Image.createImage("/launcher_20.png"));
			this.launcherSprites[19].setPosition(120, 280);
			this.launcherSprites[19].setVisible(false);
			// Left visible (a new Sprite is visible by default), so this frame is the launcher
			// shown before any press.
			this.launcherSprites[20] = new Sprite(Image.createImage("/launcher_21.png"));
			this.launcherSprites[20].setPosition(120, 280);
			this.launcherSprites[21] = new Sprite(Image.createImage("/launcher_22.png"));
			this.launcherSprites[21].setPosition(120, 280);
			this.launcherSprites[21].setVisible(false);
			this.launcherSprites[22] = new Sprite(Image.createImage("/launcher_23.png"));
			this.launcherSprites[22].setPosition(120, 280);
			this.launcherSprites[22].setVisible(false);
			this.launcherSprites[23] = new Sprite(Image.createImage("/launcher_24.png"));
			this.launcherSprites[23].setPosition(120, 280);
			this.launcherSprites[23].setVisible(false);
			this.launcherSprites[24] = new Sprite(Image.createImage("/launcher_25.png"));
			this.launcherSprites[24].setPosition(120, 280);
			this.launcherSprites[24].setVisible(false);
			this.launcherSprites[25] = new Sprite(Image.createImage("/launcher_26.png"));
			this.launcherSprites[25].setPosition(120, 280);
			this.launcherSprites[25].setVisible(false);
			this.launcherSprites[26] = new Sprite(Image.createImage("/launcher_27.png"));
			this.launcherSprites[26].setPosition(120, 280);
			this.launcherSprites[26].setVisible(false);
			this.launcherSprites[27] = new Sprite(Image.createImage("/launcher_28.png"));
			this.launcherSprites[27].setPosition(120, 280);
			this.launcherSprites[27].setVisible(false);
			this.launcherSprites[28] = new Sprite(Image.createImage("/launcher_29.png"));
			this.launcherSprites[28].setPosition(120, 280);
			this.launcherSprites[28].setVisible(false);
			this.launcherSprites[29] = new Sprite(Image.createImage("/launcher_30.png"));
			this.launcherSprites[29].setPosition(120, 280);
			this.launcherSprites[29].setVisible(false);
			this.launcherSprites[30] = new Sprite(Image.createImage("/launcher_31.png"));
			this.launcherSprites[30].setPosition(120, 280);
			this.launcherSprites[30].setVisible(false);
			this.launcherSprites[31] = new Sprite(Image.createImage("/launcher_32.png"));
			this.launcherSprites[31].setPosition(120, 280);
			this.launcherSprites[31].setVisible(false);
			this.launcherSprites[32] = new Sprite(Image.createImage("/launcher_33.png"));
			this.launcherSprites[32].setPosition(120, 280);
			this.launcherSprites[32].setVisible(false);
			this.launcherSprites[33] = new Sprite(Image.createImage("/launcher_34.png"));
			this.launcherSprites[33].setPosition(120, 280);
			this.launcherSprites[33].setVisible(false);
			this.launcherSprites[34] = new Sprite(Image.createImage("/launcher_35.png"));
			this.launcherSprites[34].setPosition(120, 280);
			this.launcherSprites[34].setVisible(false);
			this.launcherSprites[35] = new Sprite(Image.createImage("/launcher_36.png"));
			this.launcherSprites[35].setPosition(120, 280);
			this.launcherSprites[35].setVisible(false);
			this.launcherSprites[36] = new Sprite(Image.createImage("/launcher_37.png"));
			this.launcherSprites[36].setPosition(120, 280);
			this.launcherSprites[36].setVisible(false);
			this.launcherSprites[37] = new Sprite(Image.createImage("/launcher_38.png"));
			this.launcherSprites[37].setPosition(120, 280);
			this.launcherSprites[37].setVisible(false);
			this.launcherSprites[38] = new Sprite(Image.createImage("/launcher_39.png"));
			this.launcherSprites[38].setPosition(120, 280);
			this.launcherSprites[38].setVisible(false);
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		try {
			this.backImage = Image.createImage("/back.png");
			this.backgroundImage = Image.createImage("/level_2.jpg");
			this.levelCompleteImage = Image.createImage("/level-co..png");
			this.gameOverImage = Image.createImage("/game_over.png");

			// Starts hidden; pointerReleased shows it when a band matches.
			this.projectiles[3] = new Sprite(Image.createImage("/bullet-ball.png"));
			this.projectileVelocities[3] = -10;
			this.projectiles[3].setVisible(false);

			// Bottles start at targetX/targetY; the schedule in run later moves each one to
			// randomX when it appears.
			this.bottleSprites[1] = new Sprite(Image.createImage("/b1.png"));
			this.bottleSprites[1].setPosition(this.targetX[0], this.targetY[0]);
			this.bottleSprites[2] = new Sprite(Image.createImage("/b2.png"));
			this.bottleSprites[2].setPosition(this.targetX[1], this.targetY[1]);
			// Bottles 3 and 4 load the same image.
			this.bottleSprites[3] = new Sprite(Image.createImage("/b4.png"));
			this.bottleSprites[3].setPosition(this.targetX[2], this.targetY[2]);
			this.bottleSprites[4] = new Sprite(Image.createImage("/b4.png"));
			this.bottleSprites[4].setPosition(this.targetX[3], this.targetY[3]);

			int i;
			for (i = 0; i < 3; ++i) {
				// Each image is cut into 64 by 85 frames; run steps through frames 0 to 3.
				this.shatterSpritesA[i] = new Sprite(Image.createImage("/bottlebreak5.png"), 64, 85);
				this.shatterSpritesA[i].setVisible(false);
			}

			for (i = 0; i < 3; ++i) {
				this.shatterSpritesB[i] = new Sprite(Image.createImage("/bottlebreak1.png"), 64, 85);
				this.shatterSpritesB[i].setVisible(false);
			}

			for (i = 0; i < 3; ++i) {
				this.shatterSpritesC[i] = new Sprite(Image.createImage("/bottlebreak2.png"), 64, 85);
				this.shatterSpritesC[i].setVisible(false);
			}
		} catch (IOException ex) {
			System.err.println("Failed loading images!");
		}

		// A load failure leaves the player null, and the null checks elsewhere then skip that
		// sound.
		try {
			this.breakSound = Manager.createPlayer(this.getClass().getResourceAsStream("/bottle break sound.mp3"),
					"audio/mpeg");
			this.breakSound.prefetch();
			this.bgSound = Manager.createPlayer(this.getClass().getResourceAsStream("/BG sound.mp3"), "audio/mpeg");
			this.bgSound.prefetch();
		} catch (IOException ex) {
			;
		} catch (MediaException ex) {
			;
		}

		try {
			this.gunshotSound = Manager.createPlayer(this.getClass().getResourceAsStream("/gunshot_1.mp3"),
					"audio/mpeg");
			this.gunshotSound.prefetch();
		} catch (IOException ex) {
			;
		} catch (MediaException ex) {
			;
		}

		if (soundEnabled() && bgSound != null) {
			try {
				// A loop count of -1 makes the player repeat until closed; the music starts only
				// when the host's sound flag is on.
				this.bgSound.setLoopCount(-1);
				this.bgSound.start();
			} catch (MediaException ex) {
				;
			}
		}

		// Cleared before the thread starts; left true from a hide or stop, the new loop would exit
		// at once.
		this.stopped = false;
		new Thread(this).start();
		this.countdownTask = new ChallengeTask(this);
		// A cancelled java.util.Timer takes no new tasks, so every showing needs a new Timer; the
		// task first runs after 1 s and then every second.
		this.timer = new Timer();
		this.timer.schedule(this.countdownTask, 1000L, 1000L);
		System.out.println("Countdown Begins ");

	}

	/**
	 * Stops the frame loop, the timer and the sounds; showNotify makes new players. Images and
	 * sprites are released only when the game is over; otherwise they stay until showNotify
	 * reloads them.
	 */
	protected final void hideNotify() {
		// Called by the platform when the canvas is hidden, and directly from pointerPressed
		// before a replay.
		this.timer.cancel();
		this.stopped = true;
		if (this.gunshotSound != null) this.gunshotSound.close();
		if (this.bgSound != null) this.bgSound.close();
		if (this.breakSound != null) this.breakSound.close();

		// On game over only the background, bottles 1 to 4 and the launcher frames are dropped;
		// showNotify recreates them on the next showing.
		if (this.backgroundImage != null && this.gameOver) {
			this.backgroundImage = null;

			int i;
			for (i = 1; i < 5; ++i) {
				this.bottleSprites[i] = null;
			}

			for (i = 0; i < 39; ++i) {
				this.launcherSprites[i] = null;
			}

		}
	}

	/**
	 * Reads the sound flag from the Main host when one is set, otherwise from the BottlesShooter.
	 */
	private boolean soundEnabled() {
		return main == null ? midlet.isSoundEnabled() : main.isSoundOn();
	}

	/**
	 * Routes screen clearing to the host, by the same rule as soundEnabled.
	 */
	private void clearScreens() {
		if (main == null) midlet.clearScreens();
		else main.resetScreens();
	}

	/**
	 * Returns to the host's menu screen.
	 */
	private void showMenu() {
		if (main == null) midlet.showMenu();
		else main.showMenu();
	}

	/**
	 * Called on the first press after a completed level.
	 */
	private void showLevel3Instruction() {
		if (main == null) midlet.showLevel3Instruction();
		else main.showLevel3Instruction();
	}

	/**
	 * Plays this level again after game over.
	 */
	private void replay() {
		// Both hosts are asked to start level 2 again.
		if (main == null) midlet.playLevel2();
		else main.playLevel2();
	}

	/**
	 * As GameScreen2's: sets gameOver to true whatever value is passed and always returns true.
	 */
	static boolean setGameOver(BottleGameCanvas2 game, boolean gameOver) {
		// Static so other classes in the package can flag the end; render then draws the game-over
		// image and the next press replays.
		game.gameOver = true;
		return true;
	}

	/**
	 * Returns the current Timer; showNotify replaces it on every showing.
	 */
	static Timer getTimer(BottleGameCanvas2 game) {
		// Null until showNotify first runs.
		return game.timer;
	}

}
