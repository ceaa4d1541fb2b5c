/*
 * Runs one level of a touch-driven bottle-shooting game on a full-screen MIDP GameCanvas.
 * showNotify loads the images, sprites and sound players, then starts a game thread running run
 * and a Timer that fires a CountdownTask every second; hideNotify and endGame stop both by raising
 * finish and cancelling the timer. Each pass of run steps the break animations and the flying
 * ball, tests the ball against twenty bottles in four rows, updates the score and row counters,
 * and paints through paintScene about every 33 ms. pointerPressed turns the launcher toward the
 * touched column and handles the end-screen and back taps, while pointerReleased fires the ball
 * using the press position. The game thread, the timer thread and the event thread share the
 * sprite, flag and score fields, and the static helpers at the end hand some of them to code that
 * holds a screen reference.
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
 * Extends GameCanvas so every frame is drawn into an off-screen buffer that paintScene pushes out
 * with flushGraphics, and implements Runnable so the instance itself is the body of its game
 * thread.
 */
public final class GameScreen2 extends GameCanvas implements Runnable {

    /**
     * The owning MIDlet; it supplies the sound setting and every screen change made from here:
     * clearing screens, the menu, the level-two instructions and replaying level one.
     */
    private BottlesShooter midlet;
    /**
     * Package-visible so other classes of the package can reach them; inside this class
     * secondsLeft is only read, to be drawn at the top left of each frame.
     */
    int secondsLeft;    
    int timeLimit = 60;
    /**
     * Four rows of five bottles; index m of every row sits at x = 50 + 30m, y = 140 (50, 80, 110,
     * 140, 170), so the rows lie on the same spots and are told apart only by which sprites are
     * visible.
     */
    private Sprite front_row[]=new Sprite[5];
    private Sprite second_row[]=new Sprite[5];
    private Sprite third_row[]=new Sprite[5];
    private Sprite fourth_row[]=new Sprite[5];
    /**
     * One launcher sprite per aim column, all placed at (120, 280); after a press that matches a
     * column, pointerPressed leaves only that column's launcher visible.
     */
    private Sprite cannon[] = new Sprite[39];
    /**
     * Two pools of three break animations with 64 by 85 frames; a slot counts as free while its
     * sprite is hidden, so at most three breaks of each kind play at once.
     */
    private Sprite[] break1 = new Sprite[3];
    private Sprite[] break2 = new Sprite[3];
    
    private Thread animationThread;
    /**
     * Created in showNotify and shared by the countdown and by every BlinkTask the game loop
     * schedules; endGame and hideNotify cancel it.
     */
    private Timer timer;
    private CountdownTask countdown;
    /**
     * Raised by the game loop once score reaches 100; paintScene then draws the completion image
     * and the next press calls showLevel2Instruction.
     */
    private boolean levelCompleted=false;
    
    /**
     * Pause between game-loop passes in milliseconds, set to 33 in the constructor; since each
     * pass also spends time working, this gives at most about 30 passes a second.
     */
    private long DELAY;
    private Image background;
    private Image levelCompleted_IMG;
    private Image gameOver_IMG;
    private Sprite[] balls = new Sprite[4];
    private int[] ballSpeeds = new int[4];
    /**
     * horizontal_velo and vertical_velo are the per-pass steps set by pointerReleased; travelX and
     * travelY add up those steps since launch and are both 0 while no ball is out. The ball is
     * drawn at (launchX - travelX, launchY - travelY), so positive steps move it left and up.
     */
    private int horizontal_velo, vertical_velo, launchX = 130, launchY = 400, travelX = 0, travelY = 0;
    /**
     * Declared volatile because the game thread, the timer thread and the event thread read or
     * write them: finish ends run's loop, ballFlying lets run move the ball, and gameOver switches
     * paintScene and pointerPressed to the game-over screen.
     */
    private volatile boolean finish, ballFlying = false, gameOver=false;
    /**
     * Hits counted per row for the first three rows only; each is set back to 0 when it reaches 5.
     */
    private int row1_score = 0, row2_score = 0, row3_score = 0;
    /**
     * Hit, background-music and shot sounds; each may stay null when its resource fails to load,
     * so every use checks for null first.
     */
    private Player musicMp3Player;
    private Player popMp3Player;
    private Player shootMp3Player;
    private boolean sound_on;
    /**
     * Raised by the game loop when the matching row counter reaches 5, read through isRow1Cleared,
     * isRow2Cleared or isRow3Cleared and lowered through the matching setter.
     */
    private boolean row1Blink=false;
    private boolean row2Blink=false;
    private boolean row3Blink=false;
    /**
     * Five points per bottle hit; 100 ends the level.
     */
    private int score = 0;
    private Image back_IMG;
    /**
     * Position of the latest press; pointerReleased aims with these values, not with the release
     * position.
     */
    private int pressedx, pressedy;
    /**
     * Presses counted since the screen was made or since the last end-screen tap; pointerReleased
     * fires only when it is at least 1, so the very first press of a game already counts.
     */
    private int pressCount = 0;
    /**
     * Scratch copy of the hit bottle's top-left corner, passed to showBreak1 or showBreak2 in the
     * same step.
     */
    private int position_x;
    private int position_y;
    /**
     * Scratch fields for the launcher loop in pointerPressed; both go back to 0 after each use, so
     * they carry nothing between presses.
     */
    private int selectedLauncher;
    private int loopIndex;

    /*
     * Creates the game screen for the given MIDlet
     */
    protected GameScreen2(Display display, BottlesShooter midlet) {
        // Passing true suppresses key events for the game keys on this canvas; play is driven by
        // the pointer callbacks.
        super(true);
        this.midlet = midlet;
        // Takes the whole display, so the fixed pixel positions used throughout are measured from
        // the canvas corner with no title area.
        this.setFullScreenMode(true);
        DELAY = 33;
        // Read once here; the pointer handler and showNotify ask midlet.isSoundEnabled() again,
        // and the game loop reads midlet.soundEnabled, at each use.
        sound_on = midlet.isSoundEnabled();
        gameOver=false;
        System.out.println("SoundState: " + sound_on);
        getGraphics();
    }

    /* Stops the game loop, the timer and the players and clears the screens */
    public final void endGame() {
        // finish is raised first so run leaves its loop at the next test; when run itself calls
        // this on level completion, the current pass still completes its paint.
        finish = true;
        // Stops the countdown and any pending BlinkTask; the timer has to exist, so this is only
        // reached after showNotify.
        timer.cancel();
        if (shootMp3Player != null) shootMp3Player.close();
        if (musicMp3Player != null) musicMp3Player.close();
        if (popMp3Player != null) popMp3Player.close();
        // Closed players cannot be started again, so the next showNotify builds new ones.
        midlet.clearScreens();
    }

    /**
     * Game loop on animationThread: each pass steps the breaks, moves the ball, checks every
     * bottle, updates scoring, paints, then sleeps DELAY ms, until finish is raised.
     */
    public final void run() {
        // One Graphics for the off-screen buffer is fetched once and reused by every paint, so
        // state set on it, such as the font chosen in paintScene, carries over to later passes.
        Graphics g = getGraphics();
        while (!finish) {

            // A break slot shows frames 0, 1, 2 and 3, one per pass, and is hidden on the pass
            // that finds it at frame 3, so the break images need at least four 64 by 85 frames. At
            // 33 ms per pass a break lasts about 130 ms.
            for (int j = 0; j < 3; j++) {
                if (break1[j].isVisible()) {
                    if (break1[j].getFrame() < 3) {
                        break1[j].nextFrame();
                    } else {
                        break1[j].setVisible(false);
                    }
                }
            }
            // Second pool, stepped the same way.
            for (int j = 0; j < 3; j++) {
                if (break2[j].isVisible()) {
                    if (break2[j].getFrame() < 3) {
                        break2[j].nextFrame();

                    } else {
                        break2[j].setVisible(false);
                    }
                }
            }
            System.out.println(travelX + " " + travelY);
            // The position is set before the steps are added, so the first pass shows the launch
            // point. Example: a press at (90, 250) gives steps 8 and 30, and the ball is placed at
            // (130, 400), (122, 370), (114, 340) and so on.
            if (ballFlying) {
                balls[3].setPosition(launchX - travelX, launchY - travelY);
                travelX += horizontal_velo;
                travelY += vertical_velo;
                // The flight ends once the ball's top edge is above the pressed y; in the example
                // it reaches (82, 220) on the seventh pass, 220 < 250, so it is hidden, parked at
                // (130, 290), and the travel counters return to 0, which lets pointerReleased fire
                // again.
                if (balls[3].getY() < pressedy) {
                    balls[3].setPosition(130, 290);
                    balls[3].setVisible(false);
                    ballFlying = false;
                    travelX = 0;
                    travelY = 0;
                }
            }

            // Sprite.collidesWith reports no hit when either sprite is hidden, so hiding both
            // sprites on a hit stops it counting twice, a hidden ball hits nothing later in the
            // pass, and hidden bottles cannot be hit. true asks for pixel tests, so transparent
            // pixels do not count.
            if (balls[3].collidesWith(front_row[0], true)) {
                // Only the ball's visibility changes here: ballFlying and the travel counters stay
                // set, so the hidden ball keeps moving until the flight-end test and no new shot
                // can leave before then.
                balls[3].setVisible(false);
                front_row[0].setVisible(false);
                // The break is placed at the bottle's top-left corner; the two break kinds
                // alternate along each row.
                position_x = front_row[0].getX();
                position_y = front_row[0].getY();
                this.showBreak1(position_x, position_y);
                // With 5 points per bottle and twenty bottles, reaching 100 takes twenty hits.
                row1_score++;
                score += 5;
                // The sound follows the score update, so a MediaException here only prints a trace
                // and the hit still counts.
                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        // The same deallocate, stop, start sequence is repeated in every bottle
                        // block, so any change to how the hit sound restarts has to be made in all
                        // twenty of them.
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Same handling as front_row[0]; only the break kind differs.
            if (balls[3].collidesWith(front_row[1], true)) {
                balls[3].setVisible(false);
                front_row[1].setVisible(false);
                position_x = front_row[1].getX();
                position_y = front_row[1].getY();
                this.showBreak2(position_x, position_y);
                row1_score++;
                score += 5;
                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Same handling as above; the order of the score and counter updates does not matter
            // within a pass.
            if (balls[3].collidesWith(front_row[2], true)) {
                balls[3].setVisible(false);
                front_row[2].setVisible(false);
                position_x = front_row[2].getX();
                position_y = front_row[2].getY();
                this.showBreak1(position_x, position_y);
                score += 5;
                row1_score++;
                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (balls[3].collidesWith(front_row[3], true)) {
                balls[3].setVisible(false);
                front_row[3].setVisible(false);
                position_x = front_row[3].getX();
                position_y = front_row[3].getY();
                this.showBreak2(position_x, position_y);
                score += 5;
                row1_score++;
                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Last front-row bottle; once all five are hit in any order row1_score reaches 5.
            if (balls[3].collidesWith(front_row[4], true)) {
                balls[3].setVisible(false);
                front_row[4].setVisible(false);
                position_x = front_row[4].getX();
                position_y = front_row[4].getY();
                this.showBreak1(position_x, position_y);
                score += 5;
                row1_score++;
                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Second-row bottles start hidden in showNotify and this class never shows them
            // itself, so they can only be hit once their sprites are made visible through the
            // array getSecondRow hands out.
            if (balls[3].collidesWith(second_row[0], true)) {
                balls[3].setVisible(false);
                second_row[0].setVisible(false);
                position_x = second_row[0].getX();
                position_y = second_row[0].getY();
                this.showBreak2(position_x, position_y);
                row2_score++;
                score += 5;
                                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Same handling as second_row[0], with the other break kind.
            if (balls[3].collidesWith(second_row[1], true)) {
                balls[3].setVisible(false);
                second_row[1].setVisible(false);
                position_x = second_row[1].getX();
                position_y = second_row[1].getY();
                this.showBreak1(position_x, position_y);
                row2_score++;
                score += 5;
                                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (balls[3].collidesWith(second_row[2], true)) {
                balls[3].setVisible(false);
                second_row[2].setVisible(false);
                position_x = second_row[2].getX();
                position_y = second_row[2].getY();
                this.showBreak2(position_x, position_y);
                score += 5;
                row2_score++;
                                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (balls[3].collidesWith(second_row[3], true)) {
                balls[3].setVisible(false);
                second_row[3].setVisible(false);
                position_x = second_row[3].getX();
                position_y = second_row[3].getY();
                this.showBreak1(position_x, position_y);
                score += 5;
                row2_score++;
                                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (balls[3].collidesWith(second_row[4], true)) {
                balls[3].setVisible(false);
                second_row[4].setVisible(false);
                position_x = second_row[4].getX();
                position_y = second_row[4].getY();
                this.showBreak2(position_x, position_y);
                score += 5;
                row2_score++;
                                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Third-row hits feed row3_score, with the same start-hidden rule as the second row;
            // getThirdRow hands this array out.
            if (balls[3].collidesWith(third_row[0], true)) {
                balls[3].setVisible(false);
                third_row[0].setVisible(false);
                position_x = third_row[0].getX();
                position_y = third_row[0].getY();
                this.showBreak1(position_x, position_y);
                row3_score++;
                score += 5;
                                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Same handling as third_row[0], with the other break kind.
            if (balls[3].collidesWith(third_row[1], true)) {
                balls[3].setVisible(false);
                third_row[1].setVisible(false);
                position_x = third_row[1].getX();
                position_y = third_row[1].getY();
                this.showBreak2(position_x, position_y);
                row3_score++;
                score += 5;
                                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (balls[3].collidesWith(third_row[2], true)) {
                balls[3].setVisible(false);
                third_row[2].setVisible(false);
                position_x = third_row[2].getX();
                position_y = third_row[2].getY();
                this.showBreak1(position_x, position_y);
                score += 5;
                row3_score++;
                                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (balls[3].collidesWith(third_row[3], true)) {
                balls[3].setVisible(false);
                third_row[3].setVisible(false);
                position_x = third_row[3].getX();
                position_y = third_row[3].getY();
                this.showBreak2(position_x, position_y);
                score += 5;
                row3_score++;
                                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (balls[3].collidesWith(third_row[4], true)) {
                balls[3].setVisible(false);
                third_row[4].setVisible(false);
                position_x = third_row[4].getX();
                position_y = third_row[4].getY();
                this.showBreak1(position_x, position_y);
                score += 5;
                row3_score++;
                                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Fourth-row hits add only to score; no row counter or blink flag follows them.
            // getFourthRow hands this array out.
            if (balls[3].collidesWith(fourth_row[0], true)) {
                balls[3].setVisible(false);
                fourth_row[0].setVisible(false);
                position_x = fourth_row[0].getX();
                position_y = fourth_row[0].getY();
                this.showBreak2(position_x, position_y);
                score += 5;
                                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Same handling as fourth_row[0], with the other break kind.
            if (balls[3].collidesWith(fourth_row[1], true)) {
                balls[3].setVisible(false);
                fourth_row[1].setVisible(false);
                position_x = fourth_row[1].getX();
                position_y = fourth_row[1].getY();
                this.showBreak1(position_x, position_y);

                score += 5;
                                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (balls[3].collidesWith(fourth_row[2], true)) {
                balls[3].setVisible(false);
                fourth_row[2].setVisible(false);
                position_x = fourth_row[2].getX();
                position_y = second_row[2].getY();
                this.showBreak2(position_x, position_y);
                score += 5;
                                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (balls[3].collidesWith(fourth_row[3], true)) {
                balls[3].setVisible(false);
                fourth_row[3].setVisible(false);
                position_x = fourth_row[3].getX();
                position_y = fourth_row[3].getY();
                this.showBreak1(position_x, position_y);
                score += 5;
                                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (balls[3].collidesWith(fourth_row[4], true)) {
                balls[3].setVisible(false);
                fourth_row[4].setVisible(false);
                position_x = fourth_row[4].getX();
                position_y = fourth_row[4].getY();
                this.showBreak2(position_x, position_y);
                score += 5;
                                if (midlet.soundEnabled && popMp3Player != null) {
                    try {
                        popMp3Player.deallocate();
                        popMp3Player.stop();
                        popMp3Player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Each of the first three rows counts its own hits. On the fifth hit a BlinkTask is
            // scheduled on the shared timer 700 ms later, the counter restarts at 0 and the row's
            // blink flag is raised for the accessors below. Hits on the fourth row only add to
            // score.
            if (row1_score == 5) {
                timer.schedule(new BlinkTask(this), 700);
                row1_score=0;
                row1Blink=true;
                
            }
            if (row2_score == 5) {
                timer.schedule(new BlinkTask(this), 700);
                row2_score = 0;
        row2Blink=true;

            }
            if (row3_score == 5) {
                timer.schedule(new BlinkTask(this), 700);
                row3_score = 0;
                row3Blink=true;
            }
             // levelCompleted is raised before endGame so that paintScene, still in this pass,
             // draws the completion image; the loop then stops because endGame raised finish.
             if (score >= 100) {
                 levelCompleted=true;
                this.endGame();
                 

            }
            
            paintScene(g);

            // An interrupt only cuts the sleep short; the loop goes on to test finish as usual.
            try {
                Thread.sleep(DELAY);
            } catch (InterruptedException ie) {
            }
        }
    }

    /* Paints the game */
    /* Draws the background, all the sprites, the score and the end-of-level images */
    private void paintScene(Graphics g) {
           // Drawing order sets the layering: background, back image, the two numbers, bottles,
           // ball, breaks, launchers, then the end images on top. Sprite.paint draws nothing for a
           // hidden sprite, so every slot can be painted each pass, but all of them must have been
           // created by showNotify.
           g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
    // Anchor 0 acts as TOP | LEFT, so the back image's corner lands at (210, 290), inside the box
    // x 202 to 240, y 280 to 320 that pointerPressed tests for the back tap.
    g.drawImage(back_IMG, 210, 290, 0);
             g.setColor(255, 255, 255);
    // Right-anchored at x = 220, so the leading spaces fall to the left and the digits end at 220
    // whatever their count.
    g.drawString("      "+score, 220, 2, Graphics.TOP | Graphics.RIGHT);
          g.setColor(255, 255, 255);
     // Left-anchored at x = 2, so here the leading spaces push the seconds to the right by their
     // width.
     g.drawString("              " + secondsLeft, 2, 2, Graphics.TOP | Graphics.LEFT);

         for (int m = 0; m < 5; m++) {
            front_row[m].paint(g);
        }
        for (int m = 0; m < 5; m++) {
            second_row[m].paint(g);
        }
        for (int m = 0; m < 5; m++) {
            third_row[m].paint(g);
        }
        for (int m = 0; m < 5; m++) {
            fourth_row[m].paint(g);
        }
                balls[3].paint(g);
              for (int m = 0; m < 3; m++) {
            this.break1[m].paint(g);
        }
        for (int m = 0; m < 3; m++) {
            this.break2[m].paint(g);
        }
        for (int m = 0; m < 39; m++) {
            cannon[m].paint(g);
        }
        

          // The font set here stays on the shared Graphics, so after the game is over the score
          // and seconds of later passes are drawn in it too.
          if (gameOver) {
                g.setColor(255, 225, 225);
                g.drawImage(gameOver_IMG, 10, 50, Graphics.TOP | Graphics.LEFT);
                g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            }
            if (levelCompleted) {
                g.drawImage(levelCompleted_IMG, 10, 50, Graphics.TOP | Graphics.LEFT);
            }
        // Nothing drawn above reaches the display until this copies the off-screen buffer out.
        this.flushGraphics();
    }

    /**
     * Fires the ball when the release lands in x 40 to 199 with y at most 360, at least one press
     * has been counted and no ball is out; the aim itself comes from the press position.
     */
    protected final void pointerReleased(int x, int y) {
        // pressCount counts presses since the last end screen. pointerPressed sets it back to 0 on
        // the tap that dismisses a level-complete or game-over image, so that tap's release fires
        // nothing.
        if (y <= 360 && x >= 40 && x < 200 && pressCount >= 1) {

            // The shot sound plays for any release in the box and comes before the in-flight test,
            // so it also plays when no ball leaves.
            if (midlet.isSoundEnabled() && shootMp3Player != null) {
                try {
                    shootMp3Player.deallocate();
                    shootMp3Player.stop();
                    shootMp3Player.start();
                } catch (MediaException e) {
                    e.printStackTrace();
                }
            }

            // only fire when no ball is in flight
            if (travelX == 0 && travelY == 0) {
                // Each step is the distance from the launch point (130, 400) to the press divided
                // by 5, 6 or 8 as the press moves up, so the ball covers it in about that many
                // passes. Integer division truncates toward zero: a press at (199, 150) gives (130
                // - 199) / 6 = -11 and (400 - 150) / 6 = 41, and the negative step sends the ball
                // right. A press outside x 40 to 199 or with y 300 or more changes no step, so the
                // last shot's steps are used.
                if (pressedx >= 40 && pressedx < 200) {

                    if (pressedy < 300 && pressedy >= 200) {

                        horizontal_velo = (launchX - pressedx) / 5;
                        vertical_velo = (launchY - pressedy) / 5;

                    }
                    if (pressedy < 200 && pressedy >= 100) {

                        horizontal_velo = (launchX - pressedx) / 6;
                        vertical_velo = (launchY - pressedy) / 6;

                    }

                    if (pressedy < 100) {

                        horizontal_velo = (launchX - pressedx) / 8;
                        vertical_velo = (launchY - pressedy) / 8;

                    }

                }
                // Showing the ball and raising ballFlying hand it to run, which places it at the
                // launch point on its next pass.
                balls[3].setVisible(true);
                ballFlying = true;
            }

        }
    }
    /*
     * Called when the pointer is pressed; turns the launcher toward the touched column.
     */

    public final void pointerPressed(int x, int y) {
        // Kept for pointerReleased, which aims with the press rather than the release.
        pressedx = x;
        pressedy = y;
        // The launcher turns only for presses with y at most 300. Presses lower down still count
        // toward pressCount and can hit the back box.
        if (pressedy <= 300) {

             // A press with x 0 to 80 and y 280 to 300 selects cannon[20], the launcher also
             // chosen for x 116 to 119, and skips the column chain that follows.
             if(x>=0&&x<=80&&pressedy>=280&&pressedy<320){
            cannon[20].setVisible(true);
            cannon[20].getX();
            cannon[20].getY();
            selectedLauncher = 20;
            for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                if (selectedLauncher != loopIndex) {
                    cannon[loopIndex].setVisible(false);
                }
            }
            selectedLauncher = 0;
            loopIndex = 0;
        }
            else if (x >= 40 && x < 44) {
                // Columns are 4 pixels wide from x = 40: for x 40 to 187 the launcher index is (x
                // - 40) / 4 + 1, so x = 100 gives (60 / 4) + 1 = 16 and picks cannon[16]. A press
                // that matches no column leaves launcher visibility as it was.
                cannon[1].setVisible(true);
                cannon[1].getX();
                cannon[1].getY();
                // selectedLauncher holds the index to keep. The loop hides every other launcher so
                // only one stays visible, and selectedLauncher and loopIndex are set back to 0
                // afterwards.
                selectedLauncher = 1;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 44 && x < 48) {
                cannon[2].setVisible(true);
                cannon[2].getX();
                cannon[2].getY();
                selectedLauncher = 2;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 48 && x < 52) {
                cannon[3].setVisible(true);
                cannon[3].getX();
                cannon[3].getY();
                selectedLauncher = 3;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 52 && x < 56) {
                cannon[4].setVisible(true);
                cannon[4].getX();
                cannon[4].getY();
                selectedLauncher = 4;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 56 && x < 60) {
                cannon[5].setVisible(true);
                cannon[5].getX();
                cannon[5].getY();
                selectedLauncher = 5;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 60 && x < 64) {
                cannon[6].setVisible(true);
                cannon[6].getX();
                cannon[6].getY();
                selectedLauncher = 6;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 64 && x < 68) {
                cannon[7].setVisible(true);
                cannon[7].getX();
                cannon[7].getY();
                selectedLauncher = 7;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 68 && x < 72) {
                cannon[8].setVisible(true);
                cannon[8].getX();
                cannon[8].getY();
                selectedLauncher = 8;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 72 && x < 76) {
                cannon[9].setVisible(true);
                cannon[9].getX();
                cannon[9].getY();
                selectedLauncher = 9;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 76 && x < 80) {
                cannon[10].setVisible(true);
                cannon[10].getX();
                cannon[10].getY();
                selectedLauncher = 10;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 80 && x < 84) {
                cannon[11].setVisible(true);
                cannon[11].getX();
                cannon[11].getY();
                selectedLauncher = 11;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 84 && x < 88) {
                cannon[12].setVisible(true);
                cannon[12].getX();
                cannon[12].getY();
                selectedLauncher = 12;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 88 && x < 92) {
                cannon[13].setVisible(true);
                cannon[13].getX();
                cannon[13].getY();
                selectedLauncher = 13;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            }
            if (x >= 92 && x < 96) {
                cannon[14].setVisible(true);
                cannon[14].getX();
                cannon[14].getY();
                selectedLauncher = 14;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 96 && x < 100) {
                cannon[15].setVisible(true);
                cannon[15].getX();
                cannon[15].getY();
                selectedLauncher = 15;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 100 && x < 104) {
                cannon[16].setVisible(true);
                cannon[16].getX();
                cannon[16].getY();
                selectedLauncher = 16;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 104 && x < 108) {
                cannon[17].setVisible(true);
                cannon[17].getX();
                cannon[17].getY();
                selectedLauncher = 17;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 108 && x < 112) {
                cannon[18].setVisible(true);
                cannon[18].getX();
                cannon[18].getY();
                selectedLauncher = 18;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 112 && x < 116) {
                cannon[19].setVisible(true);
                cannon[19].getX();
                cannon[19].getY();
                selectedLauncher = 19;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 116 && x < 120) {
                cannon[20].setVisible(true);
                cannon[20].getX();
                cannon[20].getY();
                selectedLauncher = 20;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 120 && x < 124) {
                cannon[21].setVisible(true);
                cannon[21].getX();
                cannon[21].getY();
                selectedLauncher = 21;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 124 && x < 128) {
                cannon[22].setVisible(true);
                cannon[22].getX();
                cannon[22].getY();
                selectedLauncher = 22;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 128 && x < 132) {
                cannon[23].setVisible(true);
                cannon[23].getX();
                cannon[23].getY();
                selectedLauncher = 23;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            }
            if (x >= 132 && x < 136) {
                cannon[24].setVisible(true);
                cannon[24].getX();
                cannon[24].getY();
                selectedLauncher = 24;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 136 && x < 140) {
                cannon[25].setVisible(true);
                cannon[25].getX();
                cannon[25].getY();
                selectedLauncher = 25;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 140 && x < 144) {
                cannon[26].setVisible(true);
                cannon[26].getX();
                cannon[26].getY();
                selectedLauncher = 26;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 144 && x < 148) {
                cannon[27].setVisible(true);
                cannon[27].getX();
                cannon[27].getY();
                selectedLauncher = 27;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 148 && x < 152) {
                cannon[28].setVisible(true);
                cannon[28].getX();
                cannon[28].getY();
                selectedLauncher = 28;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 152 && x < 156) {
                cannon[29].setVisible(true);
                cannon[29].getX();
                cannon[29].getY();
                selectedLauncher = 29;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 156 && x < 160) {
                cannon[30].setVisible(true);
                cannon[30].getX();
                cannon[30].getY();
                selectedLauncher = 30;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 160 && x < 164) {
                cannon[31].setVisible(true);
                cannon[31].getX();
                cannon[31].getY();
                selectedLauncher = 31;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 164 && x < 168) {
                cannon[32].setVisible(true);
                cannon[32].getX();
                cannon[32].getY();
                selectedLauncher = 32;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 168 && x < 172) {
                cannon[33].setVisible(true);
                cannon[33].getX();
                cannon[33].getY();
                selectedLauncher = 33;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 172 && x < 176) {
                cannon[34].setVisible(true);
                cannon[34].getX();
                cannon[34].getY();
                selectedLauncher = 34;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 176 && x < 180) {
                cannon[35].setVisible(true);
                cannon[35].getX();
                cannon[35].getY();
                selectedLauncher = 35;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 180 && x < 184) {
                cannon[36].setVisible(true);
                cannon[36].getX();
                cannon[36].getY();
                selectedLauncher = 36;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            } else if (x >= 184 && x < 188) {
                cannon[37].setVisible(true);
                cannon[37].getX();
                cannon[37].getY();
                selectedLauncher = 37;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            }
            else if (x >= 188 && x < 200) {
                // The last column is 12 pixels wide, x 188 to 199, instead of 4.
                cannon[38].setVisible(true);
               
                selectedLauncher = 38;
                for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                    if (selectedLauncher != loopIndex) {
                        cannon[loopIndex].setVisible(false);
                    }
                }
                selectedLauncher = 0;
                loopIndex = 0;
            }
        
        
        }
        // Counted for every press, whether or not a launcher was turned.
        pressCount++;
        System.out.println("pressX" + pressedx + "pressY" + pressedy);
        
          // pressCount is cleared so the release of this dismissing tap does not fire a ball.
          if (levelCompleted) {
                pressCount = 0;
               
                // Returning here keeps the back-box test below from running for the same tap.
                midlet.showLevel2Instruction();
                return;

            }
            if(gameOver) {
                pressCount = 0;
                // Called directly so that, with gameOver set, it stops the loop, the timer and the
                // players and drops the images and sprites before playLevel1 takes over.
                this.hideNotify();
                midlet.playLevel1();
                return;
            }
          // The back box surrounds the back image drawn at (210, 290); the launcher chain above
          // matches no column here because every column ends below x = 200. endGame stops the loop
          // and timer before the menu is shown.
          if ((x >= 202) && (x <= 240) && (y >= 280) && (x >= 202) && (x <= 240) && (y <= 320)) {
            
              
              System.out.println("pointerX"+x+"pointerY"+y);
              this.endGame();
            midlet.clearScreens();
            midlet.showMenu();
        }
    }

    /*
     * Starts a free bottle-break animation (first kind) at the given position.
     */
    private void showBreak1(int x, int y) {
        // Takes the first hidden slot and restarts it at frame 0 at the given corner; when all
        // three are playing the call does nothing and the new break is not shown, while the hit
        // has already scored.
        for (int l = 0; l < 3; l++) {
            if (!break1[l].isVisible()) {
                break1[l].setFrame(0);
                break1[l].setPosition(x, y);
                break1[l].setVisible(true);
                return;
            }
        }
    }

    /*
     * Starts a free bottle-break animation (second kind) at the given position.
     */
    private void showBreak2(int x, int y) {


        // Same slot search over the second pool.
        for (int l = 0; l < 3; l++) {
            if (!break2[l].isVisible()) {
                break2[l].setFrame(0);
                break2[l].setPosition(x, y);
                break2[l].setVisible(true);
                return;
            }
        }
    }

    /*
     * Loads images (when none are held) and sounds, then starts the game thread and the countdown.
     */
    protected final void showNotify() {
        

        // background is the marker for this whole block: it is null on the first show and after
        // hideNotify released it at game over, and then every image and sprite is rebuilt;
        // otherwise the existing sprites keep their positions and visibility.
        if (background == null) try {
             back_IMG = Image.createImage("/back.png");
          background= Image.createImage("/level_1.jpg");
         
            gameOver_IMG = Image.createImage("/game_over.png");
            levelCompleted_IMG = Image.createImage("/level-co..png");
                    
            // Only slot 3 of balls is created, and every use of the ball goes through balls[3].
            // It starts hidden until a shot is fired.
            balls[3] = new Sprite(Image.createImage("/bullet-ball.png"));
            ballSpeeds[3] = -8;
            balls[3].setVisible(false);
            // Front-row bottles start visible; the other three rows are built on the same five
            // spots but hidden.
            front_row[0] =  new Sprite(Image.createImage("/b2.png"));
            front_row[0].setPosition(50, 140);
            front_row[1] = new Sprite(Image.createImage("/b4.png"));
            front_row[1].setPosition(80, 140);
            front_row[2] = new Sprite(Image.createImage("/b2.png"));
            front_row[2].setPosition(110, 140);
            front_row[3] = new Sprite(Image.createImage("/b4.png"));
            front_row[3].setPosition(140, 140);
            front_row[4] = new Sprite(Image.createImage("/b2.png"));
            front_row[4].setPosition(170, 140);
          
            second_row[0] = new Sprite(Image.createImage("/b4.png"));
            second_row[0].setPosition(50, 140);
             second_row[0].setVisible(false);
            second_row[1] = new Sprite(Image.createImage("/b2.png"));
            second_row[1].setPosition(80, 140);
              second_row[1].setVisible(false);
            second_row[2] = new Sprite(Image.createImage("/b4.png"));
            second_row[2].setPosition(110, 140);
             second_row[2].setVisible(false);
            second_row[3] = new Sprite(Image.createImage("/b2.png"));
            second_row[3].setPosition(140, 140);
             second_row[3].setVisible(false);
            second_row[4] = new Sprite(Image.createImage("/b4.png"));
            second_row[4].setPosition(170, 140);
             second_row[4].setVisible(false);

            third_row[0] = new Sprite(Image.createImage("/b2.png"));
            third_row[0].setPosition(50, 140);
            third_row[0].setVisible(false);
            third_row[1] = new Sprite(Image.createImage("/b4.png"));
            third_row[1].setPosition(80, 140);
             third_row[1].setVisible(false);
            third_row[2] = new Sprite(Image.createImage("/b2.png"));
            third_row[2].setPosition(110, 140);
             third_row[2].setVisible(false);
            third_row[3] = new Sprite(Image.createImage("/b4.png"));
            third_row[3].setPosition(140, 140);
             third_row[3].setVisible(false);
            third_row[4] = new Sprite(Image.createImage("/b2.png"));
            third_row[4].setPosition(170, 140);
             third_row[4].setVisible(false);

            fourth_row[0] = new Sprite(Image.createImage("/b4.png"));
            fourth_row[0].setPosition(50, 140);
            fourth_row[0].setVisible(false);
             fourth_row[1] = new Sprite(Image.createImage("/b2.png"));
            fourth_row[1].setPosition(80, 140);
             fourth_row[1].setVisible(false);
            fourth_row[2] = new Sprite(Image.createImage("/b4.png"));
            fourth_row[2].setPosition(110, 140);
             fourth_row[2].setVisible(false);
            fourth_row[3] = new Sprite(Image.createImage("/b2.png"));
            fourth_row[3].setPosition(140, 140);
             fourth_row[3].setVisible(false);
            fourth_row[4] = new Sprite(Image.createImage("/b4.png"));
            fourth_row[4].setPosition(170, 140);
             fourth_row[4].setVisible(false);
             // Each slot gets its own Sprite so up to three breaks of one kind can run with
             // separate frames and positions; setFrame and nextFrame in run and showBreak1 rely on
             // the 64 by 85 frame size given here.
             for (int m = 0; m < 3; m++) {
           
                break1[m] = new Sprite(Image.createImage("/bottlebreak1.png"), 64, 85);
                break1[m].setVisible(false);
            }
             for (int m = 0; m < 3; m++) {
           
                break2[m] = new Sprite(Image.createImage("/bottlebreak2.png"), 64, 85);
                break2[m].setVisible(false);
            }
              // cannon[k] is loaded from the launcher image numbered k + 1, and every launcher
              // sits on (120, 280), so turning means showing a different sprite rather than moving
              // one.
              cannon[0] = new Sprite(Image.createImage("/launcher_1.png"));
            cannon[0].setPosition(120, 280);
            cannon[0].setVisible(false);
            cannon[1] = new Sprite(Image.createImage("/launcher_2.png"));
            cannon[1].setPosition(120, 280);
            cannon[1].setVisible(false);
            cannon[2] = new Sprite(Image.createImage("/launcher_3.png"));
            cannon[2].setPosition(120, 280);
            cannon[2].setVisible(false);
            cannon[3] = new Sprite(Image.createImage("/launcher_4.png"));
            cannon[3].setPosition(120, 280);
            cannon[3].setVisible(false);
            cannon[4] = new Sprite(Image.createImage("/launcher_5.png"));
            cannon[4].setPosition(120, 280);
            cannon[4].setVisible(false);
            cannon[5] = new Sprite(Image.createImage("/launcher_6.png"));
            cannon[5].setPosition(120, 280);
            cannon[5].setVisible(false);
            cannon[6] = new Sprite(Image.createImage("/launcher_7.png"));
            cannon[6].setPosition(120, 280);
            cannon[6].setVisible(false);
            cannon[7] = new Sprite(Image.createImage("/launcher_8.png"));
            cannon[7].setPosition(120, 280);
            cannon[7].setVisible(false);
            cannon[8] = new Sprite(Image.createImage("/launcher_9.png"));
            cannon[8].setPosition(120, 280);
            cannon[8].setVisible(false);
            cannon[9] = new Sprite(Image.createImage("/launcher_10.png"));
            cannon[9].setPosition(120, 280);
            cannon[10] = new Sprite(Image.createImage("/launcher_11.png"));
            cannon[10].setPosition(120, 280);
            cannon[10].setVisible(false);
            cannon[11] = new Sprite(Image.createImage("/launcher_12.png"));
            cannon[11].setPosition(120, 280);
            cannon[11].setVisible(false);
            cannon[12] = new Sprite(Image.createImage("/launcher_13.png"));
            cannon[12].setPosition(120, 280);
            cannon[12].setVisible(false);
             cannon[13] = new Sprite(Image.createImage("/launcher_14.png"));
            cannon[13].setPosition(120, 280);
            cannon[13].setVisible(false);
            cannon[14] = new Sprite(Image.createImage("/launcher_15.png"));
            cannon[14].setPosition(120, 280);
            cannon[14].setVisible(false);
            cannon[15] = new Sprite(Image.createImage("/launcher_16.png"));
            cannon[15].setPosition(120, 280);
            cannon[15].setVisible(false);
            cannon[16] = new Sprite(Image.createImage("/launcher_17.png"));
            cannon[16].setPosition(120, 280);
            cannon[16].setVisible(false);
            cannon[17] = new Sprite(Image.createImage("/launcher_18.png"));
            cannon[17].setPosition(120, 280);
            cannon[17].setVisible(false);
            cannon[18] = new Sprite(Image.createImage("/launcher_19.png"));
            cannon[18].setPosition(120, 280);
            cannon[18].setVisible(false);
            cannon[19] = new Sprite(Image.createImage("/launcher_20.png"));
            cannon[19].setPosition(120, 280);
            cannon[19].setVisible(false);
            cannon[20] = new Sprite(Image.createImage("/launcher_21.png"));
            cannon[20].setPosition(120, 280);
            cannon[20].setVisible(false);
            cannon[21] = new Sprite(Image.createImage("/launcher_22.png"));
            cannon[21].setPosition(120, 280);
            cannon[21].setVisible(false);
            cannon[22] = new Sprite(Image.createImage("/launcher_23.png"));
            cannon[22].setPosition(120, 280);
            cannon[22].setVisible(false);
            cannon[23] = new Sprite(Image.createImage("/launcher_24.png"));
            cannon[23].setPosition(120, 280);
            cannon[23].setVisible(false);
            cannon[24] = new Sprite(Image.createImage("/launcher_25.png"));
            cannon[24].setPosition(120, 280);
            cannon[24].setVisible(false);
            cannon[25] = new Sprite(Image.createImage("/launcher_26.png"));
            cannon[25].setPosition(120, 280);
            cannon[25].setVisible(false);
            cannon[26] = new Sprite(Image.createImage("/launcher_27.png"));
            cannon[26].setPosition(120, 280);
            cannon[26].setVisible(false);
            cannon[27] = new Sprite(Image.createImage("/launcher_28.png"));
            cannon[27].setPosition(120, 280);
            cannon[27].setVisible(false);
            cannon[28] = new Sprite(Image.createImage("/launcher_29.png"));
            cannon[28].setPosition(120, 280);
            cannon[28].setVisible(false);
            cannon[29] = new Sprite(Image.createImage("/launcher_30.png"));
            cannon[29].setPosition(120, 280);
            cannon[29].setVisible(false);
            cannon[30] = new Sprite(Image.createImage("/launcher_31.png"));
            cannon[30].setPosition(120, 280);
            cannon[30].setVisible(false);
            cannon[31] = new Sprite(Image.createImage("/launcher_32.png"));
            cannon[31].setPosition(120, 280);
            cannon[31].setVisible(false);
            cannon[32] = new Sprite(Image.createImage("/launcher_33.png"));
            cannon[32].setPosition(120, 280);
            cannon[32].setVisible(false);
            cannon[33] = new Sprite(Image.createImage("/launcher_34.png"));
            cannon[33].setPosition(120, 280);
            cannon[33].setVisible(false);
            cannon[34] = new Sprite(Image.createImage("/launcher_35.png"));
            cannon[34].setPosition(120, 280);
            cannon[34].setVisible(false);
            cannon[35] = new Sprite(Image.createImage("/launcher_36.png"));
            cannon[35].setPosition(120, 280);
            cannon[35].setVisible(false);
            cannon[36] = new Sprite(Image.createImage("/launcher_37.png"));
            cannon[36].setPosition(120, 280);
            cannon[36].setVisible(false);
            cannon[37] = new Sprite(Image.createImage("/launcher_38.png"));
            cannon[37].setPosition(120, 280);
            cannon[37].setVisible(false);
            cannon[38] = new Sprite(Image.createImage("/launcher_39.png"));
            cannon[38].setPosition(120, 280);
            cannon[38].setVisible(false);

        } catch (IOException e) {
            // Loading stops at the first failure and only prints this; run and paintScene expect
            // every slot filled.
            System.err.println("Failed loading images!");
        }
       
         // Players are rebuilt on every show because hideNotify and endGame close the old ones.
         // prefetch readies each so its first start does not wait on loading; a failure is dropped
         // silently, leaving the player null, or created but not prefetched.
         try {
            popMp3Player = Manager.createPlayer(this.getClass().getResourceAsStream("/bottle break sound.mp3"), "audio/mpeg");
            popMp3Player.prefetch();
        } catch (IOException ioe) {
        } catch (MediaException me) {
        }
        try {
            musicMp3Player = Manager.createPlayer(this.getClass().getResourceAsStream("/BG sound.mp3"), "audio/mpeg");
            musicMp3Player.prefetch();
        } catch (IOException ioe) {
        } catch (MediaException me) {
        }

        try {
            shootMp3Player = Manager.createPlayer(this.getClass().getResourceAsStream("/gunshot_1.mp3"), "audio/mpeg");
            shootMp3Player.prefetch();

        } catch (IOException ioe) {
        } catch (MediaException me) {
        }
        try {
            // The loop count must be set before start, because a started Player rejects it; -1
            // repeats the music until the player is stopped or closed.
            if (midlet.isSoundEnabled() && musicMp3Player != null) {
                musicMp3Player.setLoopCount(-1);
                musicMp3Player.start();
            }
        } catch (MediaException me) {
        }
       
       
        // finish is cleared before the thread starts so run's loop test passes; the sprites built
        // above must already exist, because run uses them on its first pass.
        finish = false;
        animationThread = new Thread(this);
        animationThread.start();
          // The countdown first fires one second after the show and then once a second until the
          // timer is cancelled.
          countdown = new CountdownTask(this);
        timer = new Timer();
        timer.schedule(countdown, 1000, 1000);
        System.out.println("Countdown Begins ");
        
    }
    
    /*
     * Called when the foreground of this canvas is lost
     */
    protected final void hideNotify() {
        // A cancelled Timer cannot schedule tasks again, which is why showNotify always creates a
        // new one. Setting finish lets run leave its loop after the pass in progress. The players
        // are closed too, and showNotify makes new ones.
        timer.cancel();
        finish = true;
        if (shootMp3Player != null) shootMp3Player.close();
        if (musicMp3Player != null) musicMp3Player.close();
        if (popMp3Player != null) popMp3Player.close();
          // Images and sprites are released only once the game is over; showNotify then rebuilds
          // every one of them. Otherwise a screen shown again keeps its layout.
          if (background != null && gameOver) {
            // Only the background, the four bottle rows and the launchers are set to null, but
            // showNotify rebuilds every image and sprite, since it tests background alone.
            background = null;
            for (int dead = 0; dead < 5; dead++) {
                front_row[dead] = null;
                second_row[dead] = null;
                third_row[dead] = null;
                fourth_row[dead] = null;

            }
            for(int sl=0;sl<39;sl++){
                cannon[sl]=null;
            }
          
        }

    }
   /**
    * Whatever gameOver is passed, the flag is set to true and true is returned.
    */
   static boolean setGameOver(GameScreen2 screen, boolean gameOver) {
       screen.gameOver=true;
        return true;
    }

    /**
     * Returns the live Timer, so a holder can schedule on it; once endGame or hideNotify has
     * cancelled it, it accepts no new tasks.
     */
    static Timer getTimer(GameScreen2 screen) {
        return screen.timer;
    }

  
    /**
     * Reads the flag the game loop raises when the front-row counter reaches 5.
     */
    static boolean isRow1Cleared(GameScreen2 screen) {
        return screen.row1Blink;
    }

    /**
     * The flag is cleared and false returned whatever b is.
     */
    static boolean setRow1Cleared(GameScreen2 screen, boolean b) {
       screen.row1Blink=false;
        return false;
    }

    /**
     * Reads the flag raised when the second-row counter reaches 5.
     */
    static boolean isRow2Cleared(GameScreen2 screen) {
        return screen.row2Blink;
    }

    /**
     * Clears the second-row flag and returns false whatever b is.
     */
    static boolean setRow2Cleared(GameScreen2 screen, boolean b) {
        screen.row2Blink=false;
        return false;
    }

    /**
     * Reads the flag raised when the third-row counter reaches 5.
     */
    static boolean isRow3Cleared(GameScreen2 screen) {
       return screen.row3Blink;
    }

    /**
     * Clears the third-row flag and returns false whatever b is.
     */
    static boolean setRow3Cleared(GameScreen2 screen, boolean b) {
        screen.row3Blink=false;
        return false;
    }

    /**
     * Returns the screen's own array, not a copy, so making a sprite visible through it changes
     * collisions and painting in the game loop directly.
     */
    static Sprite[] getThirdRow(GameScreen2 screen) {
        return screen.third_row;
    }

    /**
     * Same live array hand-out for the fourth row, whose hits add only to score.
     */
    static Sprite[] getFourthRow(GameScreen2 screen) {
        return screen.fourth_row;
    }

    /**
     * Same live array hand-out for the second row, whose hits feed row2_score.
     */
    static Sprite[] getSecondRow(GameScreen2 screen) {
        return screen.second_row;
    }
}
