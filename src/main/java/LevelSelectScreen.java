/*
 * Level selection screen. A tap on one of three label areas plays a gunshot when sound is on,
 * swaps in the firing gun, puts the bullet on that row and schedules a TargetTask for 1000 ms
 * later. A thread started by start repaints about every 30 ms. When the bullet overlaps a label,
 * that thread moves the label right and sets its done flag. stopGame ends the loop, cancels the
 * shared timer, closes the player and clears the game's screens; the static stopAndChoose methods
 * call it before opening a level's instructions.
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

public final class LevelSelectScreen extends GameCanvas implements Runnable {

    private BottlesShooter game;

    /**
     * It is volatile because stopGame writes it from outside the repaint thread that reads it in
     * run.
     */
    private volatile boolean stopped;
    /**
     * Only run sets these flags, when the bullet overlaps the matching label; nothing shown here
     * resets them.
     */
    boolean level1Done;
    boolean level2Done;
    boolean level3Done;

    private int bulletX;
    private int bulletY;

    private Display display;
    private boolean levelChosen;

    /**
     * One timer is shared by all three rows, so cancelling it in stopGame also drops any
     * TargetTask still pending.
     */
    private Timer timer = new Timer();

    /**
     * There are four slots, but only indices 0 to 2 are filled and painted.
     */
    private Sprite[] levelLabels = new Sprite[4];
    /**
     * guns[0] is visible at first; a level tap hides it and shows guns[1] on the tapped row.
     */
    private Sprite[] guns = new Sprite[2];
    private Sprite[] bullets = new Sprite[1];

    private Image levelBackground,backImage;
    private Player gunshotPlayer;

    /**
     * All images load in one try block, so a failed load skips the rest of the block and leaves
     * the later sprites null.
     */
    protected LevelSelectScreen(Display display, BottlesShooter game) {
        super(true);


        this.display = display;
        this.game = game;

        try {
            levelBackground = Image.createImage("/level-screen-bg.jpg");
            backImage = Image.createImage("/back.png");

            guns[0] = new Sprite(Image.createImage("/gun0.png"));
            guns[0].setPosition(0, 100);
            guns[0].setVisible(true);

            guns[1] = new Sprite(Image.createImage("/gun1.png"));
            guns[1].setPosition(0, 100);
            guns[1].setVisible(false);

            bullets[0] = new Sprite(Image.createImage("/bullet.png"));
            bullets[0].setPosition(20, 50);
            bullets[0].setVisible(false);

            levelLabels[0] = new Sprite(Image.createImage("/level-1-text.png"));
            levelLabels[0].setPosition(104, 100);
            levelLabels[0].setVisible(true);

            levelLabels[1] = new Sprite(Image.createImage("/level-2-text.png"));
            levelLabels[1].setPosition(104, 175);
            levelLabels[1].setVisible(true);

            levelLabels[2] = new Sprite(Image.createImage("/level-3-text.png"));
            levelLabels[2].setPosition(104, 250);
            levelLabels[2].setVisible(true);
            // Sound loading has its own try block, so a failed player leaves gunshotPlayer unset
            // (the taps then stay silent) but keeps all the images loaded above.
            try {
                //setup sound effects

                gunshotPlayer = Manager.createPlayer(getClass().getResourceAsStream("/gunshot_1.mp3"), "audio/mpeg");

                // Prefetching here acquires the player's resources before the first tap tries to
                // start it.
                gunshotPlayer.prefetch();
            } 
            catch (IOException e) 
            {
                 
            } catch (MediaException e) {
          
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * collidesWith with false compares collision rectangles, not pixels. It also needs both
     * sprites visible, so no label is hit until a tap has shown the bullet.
     */
    public final void run() {
        Graphics g = this.getGraphics();

        while (!stopped) {
            // Check for collision between the bullet sprite and each level label

            bulletX = bullets[0].getX();
            bulletY = bullets[0].getY();

            // Each label is tested on its own, so one bullet overlapping two labels marks both. A
            // moved label can still overlap the bullet, so its flag is set again on later frames.
            if (bullets[0].collidesWith(levelLabels[0],false)) {
                // Bullet hit the level 1 label
                System.out.println("fhikughu");
                levelLabels[0].setPosition(140, 100);
                 level1Done=true;
            }
        if (bullets[0].collidesWith(levelLabels[1],false)) {
                // Bullet hit the level 2 label
                levelLabels[1].setPosition(140, 175);
                level2Done=true;
            }
        if (bullets[0].collidesWith(levelLabels[2],false)) {
                // Bullet hit the level 3 label
                System.out.println("robi");
                levelLabels[2].setPosition(140, 250);
                level3Done=true;
            }

            // render ends with flushGraphics, so each pass through the loop presents one frame.
            render(g);

            try {
                Thread.sleep(30);
            } catch (InterruptedException err) {
            }
        }
    }

    /**
     * Layers are drawn back to front: centred background, back button at (213, 370), three labels,
     * firing gun, idle gun, then bullet. Hidden sprites paint nothing.
     */
    public final void render(Graphics g) {
        g.setColor(255, 255, 255);

        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        g.drawImage(levelBackground, centerX, centerY, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(backImage, 213, 370, 0);
        for (int i = 0; i < 3; i++) {
            levelLabels[i].paint(g);
        }

        guns[1].paint(g);
        guns[0].paint(g);
        bullets[0].paint(g);
        flushGraphics();
    }

    /**
     * start must run for the screen to animate. It clears stopped before starting the thread so
     * the loop in run does not exit at once.
     */
    public final void start() {
        display.setCurrent(this);
        this.stopped = false;
        new Thread(this).start();
    }


     /**
      * Tap areas are fixed pixel rectangles tested by independent ifs. For example, a tap at (120,
      * 110) falls in the level 1 area (x 109–163, y 101–119). It plays the shot, shows the firing
      * gun at (0, 100) and the bullet at (70, 100), and schedules a TargetTask after 1000 ms.
      */
     public final void pointerPressed(int x, int y) {
        // Handle pointer press
        System.out.println("x" + x + "y" + y);

          System.out.println("rob");
        if (x > 108 && x < 164 && y > 100 && y < 120) {
            System.out.println("ab");
            if (game.isSoundEnabled() && gunshotPlayer != null) {
                try {
                    gunshotPlayer.deallocate();
                    gunshotPlayer.stop();
                    gunshotPlayer.start();
                } 
                catch (MediaException e) 
                {
                    // A MediaException is only printed; the tap still goes on to move the gun and
                    // bullet.
                    e.printStackTrace();
                }
            }
            levelChosen = true; // Flag to indicate a choice has been made
            if (levelChosen) {
                System.out.println("jordan");
                guns[0].setVisible(false);
                guns[1].setVisible(true);
                guns[1].setPosition(0, 100);
                bullets[0].setVisible(true);
                bullets[0].setPosition(70, 100);
                // Every matching tap schedules another task on the same timer, so two taps within
                // 1000 ms leave two tasks pending.
                timer.schedule(new TargetTask(this), 1000);
            }
        }
        // Level 2 tap area is x 102–167, y 178–192.
        if (x > 101 && x < 168 && y > 177 && y < 193) {
            if (game.isSoundEnabled() && gunshotPlayer != null) {
                try {
                    gunshotPlayer.deallocate();
                    gunshotPlayer.stop();
                    gunshotPlayer.start();
                } 
                catch (MediaException e) 
                {
                    e.printStackTrace();
                }
            }
            levelChosen = true; // Flag to indicate a choice has been made
            if (levelChosen) {
                guns[0].setVisible(false);
                guns[1].setVisible(true);
                // The gun is moved to the level 2 row, as it is to the level 1 and 3 rows.
                guns[1].setPosition(0, 175);
                bullets[0].setVisible(true);
                bullets[0].setPosition(70, 175);
                timer.schedule(new TargetTask(this), 1000);
            }
        }
        // Level 3 tap area is x 102–167, y 250–268, and the gun and bullet move to y 250 like the
        // label.
        if (x > 101 && x < 168 && y > 249 && y < 269) {
            if (game.isSoundEnabled() && gunshotPlayer != null) {
                try {
                    gunshotPlayer.deallocate();
                    gunshotPlayer.stop();
                    gunshotPlayer.start();
                } 
                catch (MediaException e) 
                {
                    e.printStackTrace();
                }
            }
            levelChosen = true; // Flag to indicate a choice has been made
            if (levelChosen) {
                guns[0].setVisible(false);
                guns[1].setVisible(true);
                guns[1].setPosition(0, 250);
                bullets[0].setVisible(true);
                bullets[0].setPosition(70, 250);
                timer.schedule(new TargetTask(this), 1000);
            }
        }
         System.out.println("robin");
         // The back area is everything right of x 214 and below y 368. stopGame runs before
         // showMenu so the loop, timer and player are shut down first.
         if (x > 214 && y > 368) {
            // Handle the back navigation here
            stopGame();
            game.showMenu(); // Navigate back
        }
      }

      /**
       * The loop stops first, then cancelling the timer drops pending tasks and closing the player
       * releases the sound. The player is never reopened here.
       */
      private void stopGame() {
        stopped = true;
        timer.cancel();
        if (gunshotPlayer != null) gunshotPlayer.close();
        game.clearScreens();
        
    }
    /**
     * It is left empty, so becoming visible again does not restart the loop; only start does that.
     */
    protected final void showNotify() {
    }

    /**
     * Each stopAndChoose method shuts the screen down through stopGame before asking the game for
     * that level's instruction screen.
     */
    static void stopAndChoose1(LevelSelectScreen screen) {
        screen.stopGame();
        screen.game.showLevel1Instruction();
    }

    static void stopAndChoose2(LevelSelectScreen screen) {
        screen.stopGame();
        screen.game.showLevel2Instruction();
    }

    static void stopAndChoose3(LevelSelectScreen screen) {
        screen.stopGame();
        screen.game.showLevel3Instruction();
    }
      
}
