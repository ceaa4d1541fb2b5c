/*
 * Runs one touch-driven shooting round on a MIDP game canvas, with two threads sharing the canvas
 * fields: the UI event thread (showNotify, hideNotify and the pointer callbacks) and a loop thread
 * started from showNotify that executes run. A press stores the aim point and shows one of 39
 * launcher frames chosen by its x. A later release in the upper area turns that point into
 * per-frame increments and sets bulletFired. Each pass of run reads those fields, moves the bullet
 * and the sweeping filled bottles, and turns hits into score, counters and break or ring
 * animations before calling render. showNotify must load the sprites before the loop starts, and
 * endGame or hideNotify sets stopped and cancels the countdown timer, so the loop ends after its
 * current pass.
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

/**
 * Game screen for the bottle shooter. A separate thread runs the frame loop while touch events aim
 * and fire a single bullet at bottles behind sliding filled bottles. Three filled-bottle hits end
 * the game, and a score of 80 wins it.
 */
public final class BottleGameCanvas extends GameCanvas implements Runnable {

    /**
     * Owner used for sound and screen switching whenever main is null; the Main constructor leaves
     * it null.
     */
    private BottlesShooter midlet;
    /**
     * Set only by the Main constructor; the canvas then reads Main's sound flag and shows Main's
     * screens instead of the BottlesShooter ones.
     */
    private Main main;
    /**
     * Drawn at (0,0) as the first thing in every frame; hideNotify nulls it after game over, which
     * makes showNotify load every image again.
     */
    private Image backgroundImage;
    /**
     * Drawn over the scene at (10,50) in every frame rendered while gameOver is set.
     */
    private Image gameOverImage;
    /**
     * Drawn at (210,290); pointerPressed treats a press on this area as a request to leave the
     * round.
     */
    private Image panelImage;
    /**
     * Drawn at (10,50) in every frame rendered while won is set.
     */
    private Image winImage;
    /**
     * Only slot 3 is ever created and used as the shot; slots 0 to 2 stay null.
     */
    private Sprite[] bullet = new Sprite[4];
    /**
     * Pixels subtracted from the bullet's x each frame, set by pointerReleased from the press
     * point; a negative value moves the bullet right.
     */
    private int bulletXIncrement;
    /**
     * Pixels subtracted from the bullet's y each frame; aimed shots always get at least 20, so a
     * shot always climbs.
     */
    private int bulletYIncrement;
    /**
     * Shown next to the score at the top left of every frame; it is package-private, so classes in
     * the same package can update it.
     */
    int secondsLeft;
    /**
     * Only slot 3 is ever assigned, with -8.
     */
    private int[] bulletYSpeed = new int[4];
    /**
     * Four bottles in a row at y 138 (x 50, 90, 130, 170). Each is hidden when hit, and each hit
     * adds 10 to score and 1 to bottleCount.
     */
    private Sprite[] target = new Sprite[4];
    /**
     * Hidden bottles on the same row in a different x order. While hidden they cannot be hit or
     * seen, and getAltTargets hands the array out so they can be shown from outside this class.
     */
    private Sprite[] altTarget = new Sprite[4];
    /**
     * Eight slots, of which only 0 to 3 are created: two visible sweepers and two hidden copies
     * that take over for the return sweep.
     */
    private Sprite[] filledBottle = new Sprite[8];
    /**
     * run steps all four filled bottles by filledBottleSpeed[0], which is 6 px per frame.
     */
    private int[] filledBottleSpeed = new int[8];
    /**
     * Up to three bottlebreak1 animations can run at once. Each sheet is cut into 64x85 frames,
     * and run shows frames 0 to 3 before hiding the sprite.
     */
    private Sprite[] bottleBreakOne = new Sprite[3];
    private Sprite[] bottleBreakThree = new Sprite[3];
    private Sprite[] bottleBreakTwo = new Sprite[3];
    private Sprite[] bottleBreakFour = new Sprite[3];
    private Sprite[] bottleBreakExtra = new Sprite[3];
    /**
     * Ring animations spawned where a filled bottle is hit; each one shows four 64x76 frames.
     */
    private Sprite[] ringEffect = new Sprite[3];
    /**
     * Written by the UI thread (hideNotify, endGame) and read by the loop thread, so it is
     * volatile to make the loop see a stop on its next pass.
     */
    private volatile boolean stopped;
    /**
     * Set by run when score reaches 80; render then draws winImage, and the next press goes to the
     * menu.
     */
    private boolean won = false;
    /**
     * Milliseconds the loop sleeps after each frame.
     */
    private long gameSpeed;
    /**
     * Package-private round length in seconds; it is not read anywhere in this class.
     */
    int timeLimit = 60;
    /**
     * filledBottlesMovingRight selects which pair of filled bottles moves this frame. bulletFired
     * is true from a qualifying release until the bullet leaves the bounds tested in run.
     */
    private boolean filledBottlesMovingRight = true, bulletFired = false;
    /**
     * Launch point: the bullet is drawn at (bulletStartX - bulletXOffset, bulletStartY -
     * bulletYOffset).
     */
    private int bulletStartX = 130;
    private int bulletStartY = 400;
    /**
     * Distance travelled by the current shot. Both offsets are zero exactly when no shot is in
     * flight, which is the only time pointerReleased computes a new aim.
     */
    private int bulletXOffset = 0;
    private int bulletYOffset = 0;
    /**
     * Raised by 10 for each target or altTarget hit; filled-bottle hits leave it unchanged.
     */
    private int score = 0;
    /**
     * Counts bullet hits on visible filled bottles; reaching 3 ends the game.
     */
    private int filledBottleHits = 0;
    /**
     * Made fresh on each showNotify because a cancelled java.util.Timer can never schedule again.
     * It drives the countdown task and the delayed SpriteFlashTask.
     */
    private Timer timer;
    private ValueCountdownTask task;
    /**
     * Set by run after the third filled-bottle hit or through setGameOver. It makes render draw
     * the game-over image, makes hideNotify drop the images, and makes the next press replay.
     */
    private boolean gameOver;
    /**
     * Looping background music, closed and recreated on every hide and show.
     */
    private Player bgSound;

    /**
     * Played on every target and altTarget hit while sound is on.
     */
    private Player breakSound;

    /**
     * Played on each release that fires, while sound is on.
     */
    private Player gunshotSound;
    /**
     * Target hits since the last reset; it triggers the SpriteFlashTask once it reaches 4.
     */
    private int bottleCount = 0;
    /**
     * Raised with the SpriteFlashTask schedule after four target hits. Other classes read it
     * through isLevelTransitioning and clear it through setLevelTransitioning.
     */
    private boolean levelTransitioning;
    /**
     * Launcher frames, all placed at (120,280). pointerPressed shows the one matching the press x
     * and hides the rest, so at most one is drawn after a press.
     */
    private Sprite[] launcher = new Sprite[39];
    /**
     * Last press point. pointerReleased aims at this point rather than at the release point.
     */
    private int pressX;
    private int pressY;
    /**
     * Counts altTarget hits; they add score but never count toward bottleCount.
     */
    private int altTargetHits = 0;
    /**
     * Number of presses since the last screen change. A release fires only when at least one press
     * has been recorded, and the screen-change branches reset it to 0.
     */
    private int pressCount = 0;
    /**
     * Index of the launcher frame a branch keeps visible while its loop hides the other 38; reset
     * to 0 after each press.
     */
    private int selectedLauncher;

    /**
     * Needs a non-null midlet, since soundEnabled and the screen helpers call it whenever main is
     * null.
     */
    protected BottleGameCanvas(Display display, BottlesShooter midlet) {
        // Passing true suppresses key events for the game keys, which suits this touch-only
        // canvas.
        super(true);
        this.midlet = midlet;
        setFullScreenMode(true);
        // A 33 ms sleep per frame.
        gameSpeed = 33L;

        getGraphics();
    }

    /**
     * Chains to the midlet constructor with null and then sets main, so every owner call in this
     * class goes to Main from here on.
     */
    protected BottleGameCanvas(Display display, Main main) {
        this(display, (BottlesShooter) null);
        this.main = main;
    }

    /**
     * Runs each time the canvas becomes visible. It loads the images when none are held, makes new
     * sound players, starts the background music if enabled, and only then starts the loop thread
     * and the countdown, since run and render use the sprites loaded here.
     */
    protected final void showNotify() {

        try {
            // Launcher frames are rebuilt on every show, outside the null check below, because
            // hideNotify nulls them only after game over. A failed image load prints a stack trace
            // and leaves the later slots null.
            launcher[0] = new Sprite(Image.createImage("/launcher_1.png"));
            launcher[0].setPosition(120, 280);
            launcher[0].setVisible(false);
            launcher[1] = new Sprite(Image.createImage("/launcher_2.png"));
            launcher[1].setPosition(120, 280);
            launcher[1].setVisible(false);
            launcher[2] = new Sprite(Image.createImage("/launcher_3.png"));
            launcher[2].setPosition(120, 280);
            launcher[2].setVisible(false);
            launcher[3] = new Sprite(Image.createImage("/launcher_4.png"));
            launcher[3].setPosition(120, 280);
            launcher[3].setVisible(false);
            launcher[4] = new Sprite(Image.createImage("/launcher_5.png"));
            launcher[4].setPosition(120, 280);
            launcher[4].setVisible(false);
            launcher[5] = new Sprite(Image.createImage("/launcher_6.png"));
            launcher[5].setPosition(120, 280);
            launcher[5].setVisible(false);
            launcher[6] = new Sprite(Image.createImage("/launcher_7.png"));
            launcher[6].setPosition(120, 280);
            launcher[6].setVisible(false);
            launcher[7] = new Sprite(Image.createImage("/launcher_8.png"));
            launcher[7].setPosition(120, 280);
            launcher[7].setVisible(false);
            launcher[8] = new Sprite(Image.createImage("/launcher_9.png"));
            launcher[8].setPosition(120, 280);
            launcher[8].setVisible(false);
            launcher[9] = new Sprite(Image.createImage("/launcher_10.png"));
            launcher[9].setPosition(120, 280);
            launcher[9].setVisible(false);
            launcher[10] = new Sprite(Image.createImage("/launcher_11.png"));
            launcher[10].setPosition(120, 280);
            launcher[10].setVisible(false);
            launcher[11] = new Sprite(Image.createImage("/launcher_12.png"));
            launcher[11].setPosition(120, 280);
            launcher[11].setVisible(false);
            launcher[12] = new Sprite(Image.createImage("/launcher_13.png"));
            launcher[12].setPosition(120, 280);
            launcher[12].setVisible(false);
            launcher[13] = new Sprite(Image.createImage("/launcher_14.png"));
            launcher[13].setPosition(120, 280);
            launcher[13].setVisible(false);
            launcher[14] = new Sprite(Image.createImage("/launcher_15.png"));
            launcher[14].setPosition(120, 280);
            launcher[14].setVisible(false);
            launcher[15] = new Sprite(Image.createImage("/launcher_16.png"));
            launcher[15].setPosition(120, 280);
            launcher[15].setVisible(false);
            launcher[16] = new Sprite(Image.createImage("/launcher_17.png"));
            launcher[16].setPosition(120, 280);
            launcher[16].setVisible(false);
            launcher[17] = new Sprite(Image.createImage("/launcher_18.png"));
            launcher[17].setPosition(120, 280);
            launcher[17].setVisible(false);
            launcher[18] = new Sprite(Image.createImage("/launcher_19.png"));
            launcher[18].setPosition(120, 280);
            launcher[18].setVisible(false);
            launcher[19] = new Sprite(Image.createImage("/launcher_20.png"));
            launcher[19].setPosition(120, 280);
            launcher[19].setVisible(false);
            launcher[20] = new Sprite(Image.createImage("/launcher_21.png"));
            // launcher[20] is the only frame not hidden here, so it is the one drawn before the
            // first press.
            launcher[20].setPosition(120, 280);
            launcher[21] = new Sprite(Image.createImage("/launcher_22.png"));
            launcher[21].setPosition(120, 280);
            launcher[21].setVisible(false);
            launcher[22] = new Sprite(Image.createImage("/launcher_23.png"));
            launcher[22].setPosition(120, 280);
            launcher[22].setVisible(false);
            launcher[23] = new Sprite(Image.createImage("/launcher_24.png"));
            launcher[23].setPosition(120, 280);
            launcher[23].setVisible(false);
            launcher[24] = new Sprite(Image.createImage("/launcher_25.png"));
            launcher[24].setPosition(120, 280);
            launcher[24].setVisible(false);
            launcher[25] = new Sprite(Image.createImage("/launcher_26.png"));
            launcher[25].setPosition(120, 280);
            launcher[25].setVisible(false);
            launcher[26] = new Sprite(Image.createImage("/launcher_27.png"));
            launcher[26].setPosition(120, 280);
            launcher[26].setVisible(false);
            launcher[27] = new Sprite(Image.createImage("/launcher_28.png"));
            launcher[27].setPosition(120, 280);
            launcher[27].setVisible(false);
            launcher[28] = new Sprite(Image.createImage("/launcher_29.png"));
            launcher[28].setPosition(120, 280);
            launcher[28].setVisible(false);
            launcher[29] = new Sprite(Image.createImage("/launcher_30.png"));
            launcher[29].setPosition(120, 280);
            launcher[29].setVisible(false);
            launcher[30] = new Sprite(Image.createImage("/launcher_31.png"));
            launcher[30].setPosition(120, 280);
            launcher[30].setVisible(false);
            launcher[31] = new Sprite(Image.createImage("/launcher_32.png"));
            launcher[31].setPosition(120, 280);
            launcher[31].setVisible(false);
            launcher[32] = new Sprite(Image.createImage("/launcher_33.png"));
            launcher[32].setPosition(120, 280);
            launcher[32].setVisible(false);
            launcher[33] = new Sprite(Image.createImage("/launcher_34.png"));
            launcher[33].setPosition(120, 280);
            launcher[33].setVisible(false);
            launcher[34] = new Sprite(Image.createImage("/launcher_35.png"));
            launcher[34].setPosition(120, 280);
            launcher[34].setVisible(false);
            launcher[35] = new Sprite(Image.createImage("/launcher_36.png"));
            launcher[35].setPosition(120, 280);
            launcher[35].setVisible(false);
            launcher[36] = new Sprite(Image.createImage("/launcher_37.png"));
            launcher[36].setPosition(120, 280);
            launcher[36].setVisible(false);
            launcher[37] = new Sprite(Image.createImage("/launcher_38.png"));
            launcher[37].setPosition(120, 280);
            launcher[37].setVisible(false);
            launcher[38] = new Sprite(Image.createImage("/launcher_39.png"));
            launcher[38].setPosition(120, 280);
            launcher[38].setVisible(false);
        } catch (IOException iO) {
            // The image load stops at the first missing resource.
            iO.printStackTrace();
        }

        // Shown again after a hide (not after game over), the level keeps its bottles as they were.
        if (backgroundImage == null) try {
            // A non-null backgroundImage later marks the level as already loaded.
            panelImage = Image.createImage("/back.png");

            backgroundImage = Image.createImage("/level_3.jpg");

            winImage = Image.createImage("/congratulations.png");
            gameOverImage = Image.createImage("/game_over.png");
            // The bullet stays hidden until the first release. Sprite.collidesWith ignores
            // invisible sprites, so the bullet cannot hit anything before it is fired.
            bullet[3] = new Sprite(Image.createImage("/bullet-ball.png"));
            bulletYSpeed[3] = -8;
            bullet[3].setVisible(false);
            // The b2 bottles sit at slots 0 and 2 and the b4 bottles at slots 1 and 3. run breaks
            // the b2 bottles with bottlebreak1 and the b4 bottles with bottlebreak2.
            target[0] = new Sprite(Image.createImage("/b2.png"));
            target[0].setPosition(50, 138);

            target[1] = new Sprite(Image.createImage("/b4.png"));
            target[1].setPosition(90, 138);

            target[2] = new Sprite(Image.createImage("/b2.png"));
            target[2].setPosition(130, 138);

            target[3] = new Sprite(Image.createImage("/b4.png"));
            target[3].setPosition(170, 138);

            // Same x positions as the targets in another order (170, 50, 130, 90), with the same
            // image-to-animation pairing as the targets.
            altTarget[0] = new Sprite(Image.createImage("/b4.png"));
            altTarget[0].setPosition(170, 138);
            altTarget[0].setVisible(false);

            altTarget[1] = new Sprite(Image.createImage("/b2.png"));
            altTarget[1].setPosition(50, 138);
            altTarget[1].setVisible(false);

            altTarget[2] = new Sprite(Image.createImage("/b4.png"));
            altTarget[2].setPosition(130, 138);
            altTarget[2].setVisible(false);

            altTarget[3] = new Sprite(Image.createImage("/b2.png"));
            altTarget[3].setPosition(90, 138);
            altTarget[3].setVisible(false);

            // filledBottle[0] and filledBottle[2] start visible at opposite ends. filledBottle[1] and
            // filledBottle[3] are hidden copies parked where the visible ones finish their sweep.
            filledBottle[0] = new Sprite(Image.createImage("/b1.png"));
            // Sits 4 px higher than filledBottle[2].
            filledBottle[0].setPosition(50, 134);
            // This value, 6, is the step run uses for all four filled bottles.
            filledBottleSpeed[0] = 6;

            filledBottle[1] = new Sprite(Image.createImage("/Copy of b1.png"));
            filledBottle[1].setPosition(175, 134);
            filledBottle[1].setVisible(false);
            filledBottleSpeed[1] = -3;

            filledBottle[2] = new Sprite(Image.createImage("/b7.png"));
            filledBottle[2].setPosition(175, 138);
            filledBottleSpeed[2] = 2;

            filledBottle[3] = new Sprite(Image.createImage("/Copy of b7.png"));
            filledBottle[3].setPosition(50, 138);
            filledBottle[3].setVisible(false);
            filledBottleSpeed[3] = -5;

            for (int i = 0; i < 3; ++i) {
                // The width and height passed here cut the sheet into frames; run needs at least
                // four frames, 0 to 3.
                this.bottleBreakOne[i] = new Sprite(Image.createImage("/bottlebreak1.png"), 64, 85);
                // Set graphics to be invisible initially
                bottleBreakOne[i].setVisible(false);
            }

            for (int i = 0; i < 3; ++i) {
                this.bottleBreakThree[i] = new Sprite(Image.createImage("/bottlebreak3.png"), 64, 85);
                // Set graphics to be invisible initially
                bottleBreakThree[i].setVisible(false);
            }

            for (int i = 0; i < 3; ++i) {
                this.bottleBreakTwo[i] = new Sprite(Image.createImage("/bottlebreak2.png"), 64, 85);
                // Set graphics to be invisible initially
                bottleBreakTwo[i].setVisible(false);
            }
            for (int i = 0; i < 3; ++i) {
                this.bottleBreakFour[i] = new Sprite(Image.createImage("/bottlebreak4.png"), 64, 85);
                // Set graphics to be invisible initially
                bottleBreakFour[i].setVisible(false);
            }
            for (int i = 0; i < 3; ++i) {
                // Uses the same sheet as bottleBreakOne but forms a separate pool that run
                // advances and render paints.
                this.bottleBreakExtra[i] = new Sprite(Image.createImage("/bottlebreak1.png"), 64, 85);
                // Set graphics to be invisible initially
                bottleBreakExtra[i].setVisible(false);
            }
            for (int i = 0; i < 3; ++i) {
                // Frames are 64x76, unlike the 64x85 break frames.
                this.ringEffect[i] = new Sprite(Image.createImage("/ringeffect.png"), 64, 76);
                // Set graphics to be invisible initially
                ringEffect[i].setVisible(false);
            }

        } catch (IOException ioe) {
            // Only a message is printed, and every sprite after the failing image stays null.
            System.err.println("Failed loading images!");
        }
        try {
            // breakSound carries the bottle-break sound played on every bottle hit; gunshotSound
            // carries the shot sound played on release. Prefetching here shortens the delay before
            // the first play.
            this.breakSound = Manager.createPlayer(this.getClass().getResourceAsStream("/bottle break sound.mp3"), "audio/mpeg");
            // If creation or prefetch fails, the catch blocks leave the player null or
            // unprefetched, and every later use checks for null before playing.
            this.breakSound.prefetch();
        } catch (IOException ex1) {
        } catch (MediaException e) {
        }
        try {
            // Background music is set up the same way: a missing resource or an unsupported format
            // just leaves the round silent.
            this.bgSound = Manager.createPlayer(this.getClass().getResourceAsStream("/BG sound.mp3"), "audio/mpeg");
            this.bgSound.prefetch();
        } catch (IOException ex1) {
        } catch (MediaException e) {
        }
        try {
            // The shot sound, played from pointerReleased.
            this.gunshotSound = Manager.createPlayer(this.getClass().getResourceAsStream("/gunshot_1.mp3"), "audio/mpeg");
            this.gunshotSound.prefetch();
        } catch (IOException ex1) {
        } catch (MediaException e) {
        }
        // The sound setting is read only here at show time, so turning sound on during a round
        // does not start the music until the next show.
        if (soundEnabled() && bgSound != null) {
            try {
                // A loop count of -1 repeats the track until the player is stopped or closed.
                bgSound.setLoopCount(-1);  // Infinite loop for background music

                bgSound.start();
            } catch (MediaException e) {
            }

        }
        // This must be reset before the thread starts, or the new loop would exit at once after an
        // earlier hide or endGame had set it.
        stopped = false;
        // Each show starts a new loop thread; the one from an earlier show has already seen
        // stopped and ended.
        new Thread(this).start();
        // The countdown runs on its own timer thread, first after 1000 ms and then every 1000 ms,
        // until hideNotify or endGame cancels the timer.
        this.task = new ValueCountdownTask(this);
        this.timer = new Timer();
        this.timer.schedule(this.task, 1000, 1000);
        System.out.println("Countdown Begins ");
    }

    /**
     * Stops the loop, the countdown and the sounds whenever the canvas is hidden; pointerPressed
     * also calls it once the game is over. Images are dropped only after game over, and showNotify
     * then reloads them; it makes new players in either case.
     */
    protected final void hideNotify() {
        // Cancelling also drops a pending SpriteFlashTask, since that task is scheduled on this
        // same timer.
        timer.cancel();
        stopped = true;
        if (gunshotSound != null) gunshotSound.close();
        if (bgSound != null) bgSound.close();
        if (breakSound != null) breakSound.close();
        // A plain hide keeps every sprite where it was, while a hide after game over forces a full
        // reload and a fresh level on the next show.
        if (backgroundImage != null && gameOver) {
            backgroundImage = null;
            // Clears only the first four filled-bottle slots, which are the only ones that
            // showNotify fills.
            for (int i = 0; i < 4; i++) {
                target[i] = null;
                altTarget[i] = null;
                filledBottle[i] = null;

            }
            for (int i = 0; i < 39; i++) {
                launcher[i] = null;
            }
        }
    }

    /**
     * Called from the loop thread when the game is lost or won, and from pointerPressed when the
     * player leaves. When the loop calls it, the current pass still finishes its render, so the
     * win or game-over image is drawn once before the loop exits.
     */
    public final void endGame() {
        stopped = true;
        timer.cancel();
        if (gunshotSound != null) gunshotSound.close();

        if (bgSound != null) bgSound.close();
        if (breakSound != null) breakSound.close();

        clearScreens();
    }

    /**
     * One pass is one frame: advance effects, move the bullet and filled bottles, test hits, check
     * end conditions, draw, then sleep gameSpeed ms. The work adds to the 33 ms sleep, so frames
     * come at most about 30 per second.
     */
    public final void run() {
        // A single Graphics for the off-screen buffer serves the whole loop; render draws into it
        // and then flushes.
        Graphics g = getGraphics();
        while (true) {
            // Checked only at the top of a pass, so a stop takes effect after the current frame
            // and its sleep.
            if (stopped)
                break;
            // Each visible effect is spawned at frame 0 and moves one frame per pass. It is hidden
            // on the pass after it shows frame 3, so it stays on screen for four frames, about 132
            // ms plus the work time.
            for (int i = 0; i < 3; ++i) {
                if (bottleBreakOne[i].isVisible()) {
                    if (bottleBreakOne[i].getFrame() < 3) {
                        bottleBreakOne[i].nextFrame();
                    } else {
                        bottleBreakOne[i].setVisible(false);
                    }
                }
            }
            for (int i = 0; i < 3; ++i) {
                if (bottleBreakThree[i].isVisible()) {
                    if (bottleBreakThree[i].getFrame() < 3) {
                        bottleBreakThree[i].nextFrame();
                    } else {
                        bottleBreakThree[i].setVisible(false);
                    }
                }
            }
            for (int i = 0; i < 3; ++i) {
                if (bottleBreakTwo[i].isVisible()) {
                    if (bottleBreakTwo[i].getFrame() < 3) {
                        bottleBreakTwo[i].nextFrame();
                    } else {
                        bottleBreakTwo[i].setVisible(false);
                    }
                }
            }
            for (int i = 0; i < 3; ++i) {
                if (bottleBreakFour[i].isVisible()) {
                    if (bottleBreakFour[i].getFrame() < 3) {
                        bottleBreakFour[i].nextFrame();
                    } else {
                        bottleBreakFour[i].setVisible(false);
                    }
                }
            }
            for (int i = 0; i < 3; ++i) {
                if (bottleBreakExtra[i].isVisible()) {
                    if (bottleBreakExtra[i].getFrame() < 3) {
                        bottleBreakExtra[i].nextFrame();
                    } else {
                        bottleBreakExtra[i].setVisible(false);
                    }
                }
            }
            for (int i = 0; i < 3; ++i) {
                if (ringEffect[i].isVisible()) {
                    if (ringEffect[i].getFrame() < 3) {
                        ringEffect[i].nextFrame();
                    } else {
                        ringEffect[i].setVisible(false);
                    }
                }
            }

            // Move the bullet
            System.out.println(bulletXOffset + " " + bulletYOffset);
            // The position is set from the offsets before they grow, so the first frame of a shot
            // is drawn at the launch point. For example, a press at (70,150) gives increments 10
            // and 41, and after 6 frames the bullet reaches (70,154).
            if (bulletFired) {
                bullet[3].setPosition(bulletStartX - bulletXOffset, bulletStartY - bulletYOffset);
                bulletXOffset = bulletXOffset + bulletXIncrement;
                bulletYOffset = bulletYOffset + bulletYIncrement;

                // Bounds are x from -50 to 240 and y from -50 to 400. Once the bullet passes them,
                // it returns to the launch point and the offsets go back to zero, which lets the
                // next release aim again.
                if (bullet[3].getY() < -50 || bullet[3].getX() < -50 || bullet[3].getX() > 240 || bullet[3].getY() > 400) {
                    // Visibility is left as it is here; a bullet hidden by a hit stays hidden
                    // until the next release shows it.
                    bullet[3].setPosition(bulletStartX, bulletStartY);
                    bulletFired = false;
                    bulletXOffset = 0;
                    bulletYOffset = 0;

                }
            }


            // Move the filled bottles back and forth
            if (filledBottlesMovingRight) {
                filledBottle[0].move(filledBottleSpeed[0], 0);
                filledBottle[2].move(-filledBottleSpeed[0], 0);
                if (filledBottle[0].getX() >= 172 && filledBottle[2].getX() <= 50) {
                    System.out.println("hey");
                    filledBottle[1].setVisible(true);
                    filledBottle[3].setVisible(true);
                    filledBottle[0].setVisible(false);
                    filledBottle[2].setVisible(false);
                    // The sweepers stay where they stopped, hidden, until the return phase puts
                    // them back at their start points.
                    filledBottlesMovingRight = false;
                }
            } else {
                // The copies travel back from 175 and 50. After 21 frames filledBottle[1] reaches 49
                // and all four are put back at their start positions, so one full sweep is 42
                // frames, about 1.4 s at the 33 ms sleep. Only filledBottle[1] is tested because
                // filledBottle[3] moves in step with it.
                filledBottle[1].move(-filledBottleSpeed[0], 0);
                filledBottle[3].move(filledBottleSpeed[0], 0);
                // This test is reached on the 21st return frame, since 175 - 21*6 = 49.
                if (filledBottle[1].getX() <= 50) {
                    filledBottle[1].setVisible(false);
                    filledBottle[3].setVisible(false);
                    filledBottle[0].setVisible(true);
                    filledBottle[2].setVisible(true);
                    // All four positions are reset, so every right sweep starts from the same
                    // points and lasts the same 21 frames.
                    filledBottle[0].setPosition(50, 134);
                    filledBottle[1].setPosition(175, 134);
                    filledBottle[2].setPosition(175, 138);
                    filledBottle[3].setPosition(50, 138);
                    filledBottlesMovingRight = true;
                }

            }


            // Check for collision with the filled bottles
            if (bullet[3].collidesWith(filledBottle[0], true)) {
                bullet[3].setVisible(false);
                this.spawnRingEffect(filledBottle[0].getX(), filledBottle[0].getY());
                // A filled-bottle hit adds no score and the filled bottle stays visible; only the
                // counter and a ring animation record it.
                filledBottleHits++;

            }
            // Hidden copies cannot be hit because collidesWith skips invisible sprites, so only
            // the pair currently sweeping can count.
            if (bullet[3].collidesWith(filledBottle[1], true)) {
                bullet[3].setVisible(false);
                this.spawnRingEffect(filledBottle[1].getX(), filledBottle[1].getY());
                filledBottleHits++;
            }

            if (bullet[3].collidesWith(filledBottle[2], true)) {
                bullet[3].setVisible(false);
                this.spawnRingEffect(filledBottle[2].getX(), filledBottle[2].getY());
                filledBottleHits++;
            }

            if (bullet[3].collidesWith(filledBottle[3], true)) {
                bullet[3].setVisible(false);
                this.spawnRingEffect(filledBottle[3].getX(), filledBottle[3].getY());
                filledBottleHits++;

            }


            // Check for collision with the target sprites
            if (bullet[3].collidesWith(target[0], true)) {
                bullet[3].setVisible(false);
                target[0].setVisible(false);
                this.spawnBottleBreak(target[0].getX(), target[0].getY());
                score += 10;
                bottleCount++;

                if (soundEnabled() && breakSound != null) {
                    try {
                        // Deallocate releases the player's resources and start acquires them again
                        // before playing. A MediaException from any step is printed, and the hit
                        // still counts.
                        this.breakSound.deallocate();
                        this.breakSound.stop();
                        this.breakSound.start();

                    } catch (MediaException ex) {
                        ex.printStackTrace();
                    }
                }


            }

            // The b4 bottles break with the bottlebreak2 animation from spawnShatter instead of
            // spawnBottleBreak.
            if (bullet[3].collidesWith(target[1], true)) {
                bullet[3].setVisible(false);
                target[1].setVisible(false);
                spawnShatter(target[1].getX(), target[1].getY());
                score += 10;
                bottleCount++;

                if (soundEnabled() && breakSound != null) {
                    try {
                        this.breakSound.deallocate();
                        this.breakSound.stop();
                        this.breakSound.start();

                    } catch (MediaException ex) {
                        ex.printStackTrace();
                    }
                }
            }

            if (bullet[3].collidesWith(target[2], true)) {
                bullet[3].setVisible(false);
                target[2].setVisible(false);
                this.spawnBottleBreak(target[2].getX(), target[2].getY());
                score += 10;
                bottleCount++;
                if (soundEnabled() && breakSound != null) {
                    try {
                        this.breakSound.deallocate();
                        this.breakSound.stop();
                        this.breakSound.start();

                    } catch (MediaException ex) {
                        ex.printStackTrace();
                    }

                }
            }


            if (bullet[3].collidesWith(target[3], true)) {
                bullet[3].setVisible(false);
                target[3].setVisible(false);
                spawnShatter(target[3].getX(), target[3].getY());
                score += 10;
                bottleCount++;
                if (soundEnabled() && breakSound != null) {
                    try {
                        this.breakSound.deallocate();
                        this.breakSound.stop();
                        this.breakSound.start();
                    } catch (MediaException ex) {
                        ex.printStackTrace();
                    }

                }
            }


            // Check for collision with the alternate target sprites
            if (bullet[3].collidesWith(altTarget[0], true)) {
                bullet[3].setVisible(false);
                altTarget[0].setVisible(false);
                spawnShatter(altTarget[0].getX(), altTarget[0].getY());
                score += 10;
                altTargetHits++;
                if (soundEnabled() && breakSound != null) {
                    try {
                        this.breakSound.deallocate();
                        this.breakSound.stop();
                        this.breakSound.start();
                    } catch (MediaException ex) {
                        ex.printStackTrace();
                    }

                }
            }
            if (bullet[3].collidesWith(altTarget[1], true)) {
                bullet[3].setVisible(false);
                altTarget[1].setVisible(false);
                spawnBottleBreak(altTarget[1].getX(), altTarget[1].getY());
                score += 10;
                altTargetHits++;
                if (soundEnabled() && breakSound != null) {
                    try {
                        this.breakSound.deallocate();
                        this.breakSound.stop();
                        this.breakSound.start();
                    } catch (MediaException ex) {
                        ex.printStackTrace();
                    }

                }
            }

            if (bullet[3].collidesWith(altTarget[2], true)) {
                bullet[3].setVisible(false);
                altTarget[2].setVisible(false);
                spawnShatter(altTarget[2].getX(), altTarget[2].getY());
                score += 10;
                altTargetHits++;
                if (soundEnabled() && breakSound != null) {
                    try {
                        this.breakSound.deallocate();
                        this.breakSound.stop();
                        this.breakSound.start();
                    } catch (MediaException ex) {
                        ex.printStackTrace();
                    }

                }
            }


            if (bullet[3].collidesWith(altTarget[3], true)) {
                bullet[3].setVisible(false);
                altTarget[3].setVisible(false);
                spawnBottleBreak(altTarget[3].getX(), altTarget[3].getY());
                score += 10;
                altTargetHits++;
                if (soundEnabled() && breakSound != null) {
                    try {
                        this.breakSound.deallocate();
                        this.breakSound.stop();
                        this.breakSound.start();
                    } catch (MediaException ex) {
                        ex.printStackTrace();
                    }

                }
            }

            // Each target is hidden on its hit, so the four counted hits are on four different
            // targets. The flash task runs 700 ms later on the countdown timer, and resetting the
            // count keeps it from being scheduled again on the next frame.
            if (bottleCount == 4) {
                timer.schedule(new SpriteFlashTask(this), 700);
                bottleCount = 0;
                levelTransitioning = true;
            }
            // Equality is enough because at most one filled-bottle hit counts per frame.
            if (filledBottleHits == 3) {
                gameOver = true;
                // endGame runs on this loop thread. The win test and render below still run for
                // this pass, so the game-over image appears before the loop stops.
                endGame();
            }
            // The eight bottles are worth 10 each, so 80 needs all four targets and all four
            // alternate bottles. If the third filled-bottle hit and the last bottle come in the
            // same frame, both flags are set.
            if (score >= 80) {
                System.out.println("vij");
                won = true;
                endGame();
            }
            // Drawing comes after the end tests, so the frame that ends the game already shows its
            // result.
            render(g);

            // An interrupt only cuts the sleep short; the loop goes on to its stopped check.
            try {
                Thread.sleep(gameSpeed);
            } catch (InterruptedException ie) {
            }
        }
    }

    /**
     * Draw order sets stacking: filled bottles cover the bottles and the bullet, and altTarget comes
     * last, above even the win and game-over images. flushGraphics copies the off-screen buffer to
     * the display once per frame.
     */
    private void render(Graphics g) {
        // The background is drawn first so that it covers the previous frame in the reused buffer.
        g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        // An anchor of 0 is treated as TOP|LEFT.
        g.drawImage(panelImage, 210, 290, 0);
        g.setColor(255, 255, 255);
        // The score is right-anchored at x 235, so its leading spaces extend to the left and the
        // digits end at the right edge.
        g.drawString("      " + score, 235, 2, Graphics.TOP | Graphics.RIGHT);
        g.setColor(255, 255, 255);
        // secondsLeft is left-anchored, so the 14 leading spaces push the number to the right of x
        // 5.
        g.drawString("              " + secondsLeft, 5, 2, Graphics.TOP | Graphics.LEFT);

        // Sprite.paint draws nothing for a hidden sprite, so hit bottles and inactive effects can
        // be painted in every frame without checks.
        for (int i = 0; i < 4; ++i) {
            target[i].paint(g);
        }

        bullet[3].paint(g);

        for (int i = 0; i < 3; ++i) {
            bottleBreakOne[i].paint(g);
        }
        for (int i = 0; i < 3; ++i) {
            bottleBreakThree[i].paint(g);
        }
        for (int i = 0; i < 3; ++i) {
            bottleBreakTwo[i].paint(g);
        }
        for (int i = 0; i < 3; ++i) {
            bottleBreakFour[i].paint(g);
        }
        for (int i = 0; i < 3; ++i) {
            bottleBreakExtra[i].paint(g);
        }
        for (int i = 0; i < 3; ++i) {
            ringEffect[i].paint(g);
        }

        // All 39 launcher frames are painted, but only the visible one shows, which is the frame
        // picked by the last press.
        for (int i = 0; i < 39; ++i) {
            launcher[i].paint(g);
        }

        for (int i = 0; i < 4; ++i) {
            filledBottle[i].paint(g);
        }

        if (won) {
            g.drawImage(winImage, 10, 50, Graphics.TOP | Graphics.LEFT);
        }

        if (gameOver) {
            g.setColor(255, 225, 225);
            g.drawImage(gameOverImage, 10, 50, Graphics.TOP | Graphics.LEFT);
            g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        }

        for (int i = 0; i < 4; ++i) {
            altTarget[i].paint(g);
        }
        this.flushGraphics();
    } // of render()

    /**
     * Fires only when the release lands in the upper play area (y <= 270, 40 <= x < 200) after at
     * least one press. The aim comes from the stored press point, not from these coordinates.
     */
    protected final void pointerReleased(int x, int y) {
        if (y <= 270) {
            if (x >= 40 && x < 200) {
                if (pressCount >= 1) {


                    // The shot sound plays on every qualifying release, even when a shot is
                    // already in flight.
                    if (soundEnabled() && gunshotSound != null) {
                        try {
                            this.gunshotSound.deallocate();
                            this.gunshotSound.stop();
                            this.gunshotSound.start();
                        } catch (MediaException ex) {
                            ex.printStackTrace();
                        }
                    }



                    // While a shot is in flight the old increments are kept, so a release in
                    // mid-flight only shows the bullet again on its current path.
                    if (bulletXOffset==0 && bulletYOffset==0) {

                        // Aim from the launcher towards the pressed point; farther points use smaller steps
                        if (pressX >= 40 && pressX < 200) {
                            if (pressY < 300 && pressY >= 200) {
                                bulletXIncrement = (bulletStartX - pressX) / 5;
                                bulletYIncrement = (bulletStartY - pressY) / 5;
                            }
                            if (pressY < 200 && pressY >= 100) {
                                bulletXIncrement = (bulletStartX - pressX) / 6;
                                bulletYIncrement = (bulletStartY - pressY) / 6;
                            }
                            if (pressY < 100) {
                                bulletXIncrement = (bulletStartX - pressX) / 8;
                                bulletYIncrement = (bulletStartY - pressY) / 8;
                            }

                        }
                    }


                    // The bullet is made visible even when no new aim was computed.
                    bullet[3].setVisible(true);
                    bulletFired = true;
                }
            }
        }
    }


    /**
     * Records the press for the next release and shows the launcher frame picked by x, then
     * handles the leave, win and game-over cases, each of which returns before the final menu
     * test.
     */
    public final void pointerPressed(int x, int y) {
        pressX = x;
        pressY = y;


        // Show the launcher frame matching the horizontal press position and hide the others
        if (y <= 300) {
            if (x >= 0 && x <= 80 && y >= 365 && y < 400) {
                launcher[20].setVisible(true);

                selectedLauncher = 0;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }
            } else if (x >= 40 && x < 44) {
                launcher[1].setVisible(true);
                selectedLauncher = 1;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 44 && x < 48) {
                launcher[2].setVisible(true);
                selectedLauncher = 2;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 48 && x < 52) {
                launcher[3].setVisible(true);
                selectedLauncher = 3;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 52 && x < 56) {
                launcher[4].setVisible(true);
                selectedLauncher = 4;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }
            } else if (x >= 56 && x < 60) {
                launcher[5].setVisible(true);
                selectedLauncher = 5;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 60 && x < 64) {
                launcher[6].setVisible(true);
                selectedLauncher = 6;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 64 && x < 68) {
                launcher[7].setVisible(true);
                selectedLauncher = 7;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }


            } else if (x >= 68 && x < 72) {
                launcher[8].setVisible(true);
                selectedLauncher = 8;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }
            } else if (x >= 72 && x < 76) {
                launcher[9].setVisible(true);
                selectedLauncher = 9;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 76 && x < 80) {
                launcher[10].setVisible(true);
                selectedLauncher = 10;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 80 && x < 84) {
                launcher[11].setVisible(true);
                selectedLauncher = 11;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 84 && x < 88) {
                launcher[12].setVisible(true);
                selectedLauncher = 12;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 88 && x < 92) {
                launcher[13].setVisible(true);
                selectedLauncher = 13;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            }
            // A new if chain starts here, but its ranges do not overlap the earlier ones, so at
            // most one branch runs for any x.
            if (x >= 92 && x < 96) {
                launcher[14].setVisible(true);
                selectedLauncher = 14;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 96 && x < 100) {
                launcher[15].setVisible(true);
                selectedLauncher = 15;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 100 && x < 104) {
                launcher[16].setVisible(true);
                selectedLauncher = 16;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 104 && x < 108) {
                launcher[17].setVisible(true);
                selectedLauncher = 17;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 108 && x < 112) {
                launcher[18].setVisible(true);
                selectedLauncher = 18;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 112 && x < 116) {
                launcher[19].setVisible(true);
                selectedLauncher = 19;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 116 && x < 120) {
                launcher[20].setVisible(true);
                selectedLauncher = 20;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 120 && x < 124) {
                launcher[21].setVisible(true);
                selectedLauncher = 21;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 124 && x < 128) {
                launcher[22].setVisible(true);
                selectedLauncher = 22;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 128 && x < 132) {
                launcher[23].setVisible(true);
                selectedLauncher = 23;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            }

            if (x >= 132 && x < 136) {
                launcher[24].setVisible(true);
                selectedLauncher = 24;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 136 && x < 140) {
                launcher[25].setVisible(true);
                selectedLauncher = 25;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 140 && x < 144) {
                launcher[26].setVisible(true);
                selectedLauncher = 26;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }


            } else if (x >= 144 && x < 148) {
                launcher[27].setVisible(true);
                selectedLauncher = 27;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 148 && x < 152) {
                launcher[28].setVisible(true);
                selectedLauncher = 28;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 152 && x < 156) {
                launcher[29].setVisible(true);
                selectedLauncher = 29;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }


            } else if (x >= 156 && x < 160) {
                launcher[30].setVisible(true);
                selectedLauncher = 30;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 160 && x < 164) {
                launcher[31].setVisible(true);
                selectedLauncher = 31;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }


            } else if (x >= 164 && x < 168) {
                launcher[32].setVisible(true);
                selectedLauncher = 32;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 168 && x < 172) {
                launcher[33].setVisible(true);
                selectedLauncher = 33;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 172 && x < 176) {
                launcher[34].setVisible(true);
                selectedLauncher = 34;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 176 && x < 180) {
                launcher[35].setVisible(true);
                selectedLauncher = 35;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 180 && x < 184) {
                launcher[36].setVisible(true);
                selectedLauncher = 36;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 184 && x < 188) {
                launcher[37].setVisible(true);
                selectedLauncher = 37;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            } else if (x >= 188 && x < 200) {
                launcher[38].setVisible(true);
                selectedLauncher = 38;
                for (int i = 0; i < 39; i++) {
                    if (selectedLauncher != i) {
                        launcher[i].setVisible(false);
                    }

                }

            }
            // selectedLauncher is used only to exclude the shown frame inside a branch, so it is
            // cleared after every press.
            selectedLauncher = 0;
        }
        // Counted before the screen checks; each branch that leaves the round sets it back to 0.
        pressCount++;
        System.out.println("pressX" + pressX + "pressY" + pressY);
        // The panel image drawn at (210,290) lies in this region, and a press here ends the round
        // and switches screens; the checks below then do not run.
        if (x > 208 && x < 240 && y > 280 && y < 320) {
            pressCount = 0;
            endGame();
            // endGame has already closed the sounds and cancelled the timer, and the owner then
            // shows its level-select screen.
            showLevelSelect();
            return;
        }

        // Once won, the loop has already stopped through endGame, so a press anywhere only
        // switches to the menu.
        if (won) {
            pressCount = 0;
            showMenu();
            return;
        }
        if (gameOver) {
            pressCount = 0;
            // Calling hideNotify while gameOver is set drops the images, so the replayed round
            // loads a fresh level in showNotify.
            hideNotify();
            replay();
            return;
        }

        // This box (202-240, 280-320) contains the panel box tested above, which returns first. It
        // therefore acts only on its edges, such as x from 202 to 208 or y of exactly 280 or 320,
        // and sends the player to the menu.
        if (x >= 202 && x <= 240 && y >= 280 && x >= 202 && x <= 240 && y <= 320) {
            System.out.println("pointerX" + x + "pointerY" + y);
            endGame();
            clearScreens();
            showMenu();
        }
    }

    // Starts a free bottle-break animation at the given position
    private void spawnBottleBreak(int x, int y) {
        // Takes the first idle sprite of three. If all three are busy the hit gets no animation,
        // but its score still counts.
        for (int i = 0; i < 3; ++i) {
            if (!bottleBreakOne[i].isVisible()) {
                bottleBreakOne[i].setFrame(0);            // Set animation to the first sprite frame
                bottleBreakOne[i].setPosition(x, y);        // Move sprite to the hit position
                bottleBreakOne[i].setVisible(true);        // Make the 'bottle breaking' visible
                return;                        // ...and exit function
            }
        }
    }


    // Starts a free shatter animation at the given position
    private void spawnShatter(int x, int y) {
        // Same pooling as spawnBottleBreak, but on the bottleBreakTwo sprites.
        for (int i = 0; i < 3; ++i) {
            if (!bottleBreakTwo[i].isVisible()) {
                bottleBreakTwo[i].setFrame(0);            // Set animation to the first sprite frame
                bottleBreakTwo[i].setPosition(x, y);        // Move sprite to the hit position
                bottleBreakTwo[i].setVisible(true);        // Make the 'bottle breaking' visible
                return;                        // ...and exit function
            }
        }
    }


    // Starts a free ring animation at the given position
    private void spawnRingEffect(int x, int y) {
        // Same pooling on the three ring sprites; a fourth hit while all three are still animating
        // shows no ring.
        for (int i = 0; i < 3; ++i) {
            if (!ringEffect[i].isVisible()) {
                ringEffect[i].setFrame(0);            // Set animation to the first sprite frame
                ringEffect[i].setPosition(x, y);        // Move sprite to the hit position
                ringEffect[i].setVisible(true);        // Make the ring effect visible
                return;                        // ...and exit function
            }
        }
    }

    /**
     * When main is set it takes precedence; otherwise midlet must be non-null.
     */
    private boolean soundEnabled() {
        return main == null ? midlet.isSoundEnabled() : main.isSoundOn();
    }

    /**
     * Asks whichever owner was given to the constructor to reset its screens; endGame calls it
     * after stopping the round.
     */
    private void clearScreens() {
        if (main == null) midlet.clearScreens();
        else main.resetScreens();
    }

    /**
     * Delegates the menu switch to the constructor's owner.
     */
    private void showMenu() {
        if (main == null) midlet.showMenu();
        else main.showMenu();
    }

    /**
     * Delegates the level-select switch to the constructor's owner.
     */
    private void showLevelSelect() {
        if (main == null) midlet.showLevelSelect();
        else main.showLevelSelect();
    }

    /**
     * The two owners restart with different methods: BottlesShooter replays level 3, and Main
     * plays level 1.
     */
    private void replay() {
        if (main == null) midlet.playLevel3();
        else main.playLevel1();
    }

    /**
     * Package-level static hooks give other classes access to this canvas's private state. This
     * one sets gameOver to true, so the next frame draws the game-over image and the next press
     * replays.
     */
    static boolean setGameOver(BottleGameCanvas canvas, boolean value) {
        canvas.gameOver = true;
        return true;
    }

    /**
     * True from the fourth target hit until setLevelTransitioning clears it.
     */
    static boolean isLevelTransitioning(BottleGameCanvas canvas) {
        return canvas.levelTransitioning;
    }

    /**
     * Clears levelTransitioning and returns false.
     */
    static boolean setLevelTransitioning(BottleGameCanvas canvas, boolean value) {
        canvas.levelTransitioning = false;
        return false;
    }

    /**
     * Returns the live array, not a copy, so visibility changes made through it change both
     * drawing and hit tests in run.
     */
    static Sprite[] getAltTargets(BottleGameCanvas canvas) {
        return canvas.altTarget;
    }
}
