/*
 * A menu canvas whose loop thread redraws the screen every 30 ms, checks the bullet sprite against
 * each button and raises that button's hit flag. Taps place the gun and the bullet beside a button
 * and schedule a task on the shared timer. startGame makes the canvas current and starts the loop.
 * stopGame ends the loop, cancels the timer, closes the player and clears the midlet's screens.
 * The static helpers pair stopGame with the next midlet call.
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
 * Main menu in which a button is chosen by shooting it: a tap fires the gun
 * at the button and the hit is handled by a task scheduled one second later.
 */
public final class GameScreen extends GameCanvas implements Runnable {

    private Image background;
    /**
     * After stopGame cancels this Timer, schedule throws IllegalStateException; stopGame also
     * clears the midlet's screens, so showMenu then builds a new instance.
     */
    private Timer timer = new Timer();
    /**
     * Buttons stack at x 80 in the order play, sound, info, about, exit; index i matches the i-th
     * hit flag and the i-th tap row.
     */
    private Sprite[] buttonSprites = new Sprite[5];
   
   
    
    /**
     * Index 0 is the resting gun, visible at start; index 1 is the firing pose shown after a tap.
     */
    private Sprite[] gunSprites = new Sprite[2];
    private Sprite[] bulletSprites = new Sprite[1];
    private BottlesShooter midlet;
    private Player shotPlayer;
    private Display display;
    /**
     * Written by stopGame outside the loop thread and read by the loop on each pass, hence
     * volatile.
     */
    private volatile boolean stopped;
    private boolean shooting;
    private int bulletX;
    private int bulletY;

    public GameScreen(Display display, BottlesShooter midlet) {
        // Passing true suppresses key events for game actions; this class handles only pointer
        // input.
        super(true);
    

        this.display = display;
       
        this.midlet = midlet;

        // A failing image leaves its sprite and every later one null; the exception is only
        // printed.
        try {
            background= Image.createImage("/bg.jpg");
            
            
                 gunSprites[0] = new Sprite(Image.createImage("/gun0.png"));
            gunSprites[0].setPosition(10, 20);
            gunSprites[0].setVisible(true);

            gunSprites[1] =  new Sprite(Image.createImage("/gun1.png"));
            gunSprites[1].setPosition(10, 10);
            gunSprites[1].setVisible(false);
             bulletSprites[0] = new Sprite(Image.createImage("/bullet.png"));
            bulletSprites[0].setPosition(20, 40);
            bulletSprites[0].setVisible(false);

           buttonSprites[0] = new Sprite(Image.createImage("/play.png"));
            buttonSprites[0].setPosition(80, 0);
            buttonSprites[0].setVisible(true);

            buttonSprites[1] = new Sprite(Image.createImage("/sound.png"));
            buttonSprites[1].setPosition(80, 60);
            buttonSprites[1].setVisible(true);
             buttonSprites[2] = new Sprite(Image.createImage("/info.png"));
            buttonSprites[2].setPosition(80, 130);
            buttonSprites[2].setVisible(true);
                 buttonSprites[3] = new Sprite(Image.createImage("/about.png"));
            buttonSprites[3].setPosition(80, 190);
            buttonSprites[3].setVisible(true);

           buttonSprites[4] = new Sprite(Image.createImage("/Exit.png"));
            buttonSprites[4].setPosition(80, 260);
            buttonSprites[4].setVisible(true);
       
             

        } catch (Exception e) {
            
            e.printStackTrace();
        }

        try {
            // If createPlayer fails, shotPlayer stays null, which the tap handlers test before
            // playing.
            shotPlayer = Manager.createPlayer(getClass().getResourceAsStream("/gunshot_1.mp3"), "audio/mpeg");
            shotPlayer.prefetch();
        } catch (IOException ex) {
        } catch (MediaException ex) {
        }
    }

    public final void run() {
        Graphics g = getGraphics();

        // Each pass draws first, then tests the bullet against all five buttons, then sleeps 30
        // ms.
        while (!stopped) {
           bulletX = bulletSprites[0].getX();
           bulletY = bulletSprites[0].getY();
            
      render(g);
          
	    
            
               // Pixel-level test. collidesWith reports nothing while either sprite is hidden, so
               // only a fired bullet can hit. A hit moves the play button from x 80 to x 105 and
               // sets playHit.
               if (bulletSprites[0].collidesWith(this.buttonSprites[0], true)) {
                      this.buttonSprites[0].setPosition(105, 0);
              
				
					this.playHit = true;
				}
            
             if (bulletSprites[0].collidesWith(this.buttonSprites[1], true)) {
                      this.buttonSprites[1].setPosition(105, 60);
                   
				    this.soundHit = true;
				}
            
            if (bulletSprites[0].collidesWith(this.buttonSprites[2], true)) {
                      this.buttonSprites[2].setPosition(105, 130);
          
						this.infoHit = true;
				}
            
      // The about and exit hits also clear the midlet's cached screens at once, on this loop
      // thread, before setting their flags.
      if (bulletSprites[0].collidesWith(this.buttonSprites[3], true)) {
                      this.buttonSprites[3].setPosition(105, 190);
               
							this.midlet.clearScreens();
					this.aboutHit = true;
				}
            
      if (bulletSprites[0].collidesWith(this.buttonSprites[4], true)) {
                     this.buttonSprites[4].setPosition(105, 260);
                       
							this.midlet.clearScreens();
					this.exitHit = true;
				}

            try {   
                Thread.sleep(30);
            } catch (InterruptedException ex) {
            }
        }
    }

    /**
     * Draw order sets the layering: background, the five buttons, the firing gun, the resting gun,
     * then the bullet on top. flushGraphics then pushes the off-screen buffer to the display.
     */
    public final void render(Graphics g) {

        g.setColor(255, 255, 255);
        g.drawImage(background, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        for(int i=0;i<5;i++)
        {
       this.buttonSprites[i].paint(g);
        }
       
       this.gunSprites[1].paint(g);
       this.gunSprites[0].paint(g);

        bulletSprites[0].paint(g);

        flushGraphics();
    }

    /**
     * stopped is cleared before the thread starts, so the first loop check passes.
     */
    public final void startGame() {
        display.setCurrent(this);
        
        stopped = false;
        new Thread(this).start();
    }

    /**
     * Stops the loop, cancels pending tasks, releases the audio, then drops the midlet's screens
     * so the next menu is a new instance.
     */
    private void stopGame() {
        stopped = true;
        timer.cancel();
        if (shotPlayer != null) shotPlayer.close();
        midlet.clearScreens();
               }

    /**
     * Five rows share x 96..156: y 1..44 play, 76..114 sound, 141..179 info, 201..239 about,
     * 271..309 exit. A matching tap plays the shot when sound is on, shows the firing gun, places
     * the bullet level with that button and schedules a task one second later. For example, a tap
     * at (120, 150) matches only the third row, so the gun goes to (0, 160) and the bullet to (70,
     * 160).
     */
    public final void pointerPressed(int x, int y) {
        System.out.println("x" + x + "y" + y);
        System.out.println("jordan");

        // This row, unlike the others, leaves the firing gun where the constructor or the last tap
        // put it.
        if (x > 95 && x < 157 && y > 0 && y < 45) {
            if (midlet.soundEnabled && shotPlayer != null) {
                try {

                    // deallocate implicitly stops a started player; start after it makes the
                    // player prefetch again before it plays.
                    shotPlayer.deallocate();
                    shotPlayer.stop();
                    shotPlayer.start();
                } catch (MediaException ex) {
                    ex.printStackTrace();
                }
            }

            shooting = true;
            if (shooting) {

                gunSprites[0].setVisible(false);
                this.gunSprites[1].setVisible(true);
                    
             
                this.bulletSprites[0].setVisible(true);
                this.bulletSprites[0].setPosition(70, 20);
           
                // Each tap schedules its own task on the shared timer, so two quick taps queue two
                // tasks.
                timer.schedule(new CountdownTask2(this), 1000);
                
            }
            
        }
         if (x > 95 && x < 157 && y > 75 && y < 115) {
            if (midlet.soundEnabled && shotPlayer != null) {
                try {

                    shotPlayer.deallocate();
                    shotPlayer.stop();
                    shotPlayer.start();
                } catch (MediaException ex) {
                    ex.printStackTrace();
                }
            }

            shooting = true;
            if (shooting) {

                gunSprites[0].setVisible(false);
                this.gunSprites[1].setVisible(true);
                 this.gunSprites[1].setPosition(0, 90);
             
                this.bulletSprites[0].setVisible(true);
                this.bulletSprites[0].setPosition(80, 90);
           
                timer.schedule(new CountdownTask2(this), 1000);
                
            }
            
        }

        if (x > 95 && x < 157 && y > 140 && y < 180) {
            if (midlet.soundEnabled && shotPlayer != null) {
                try {

                    shotPlayer.deallocate();
                    shotPlayer.stop();
                    shotPlayer.start();
                } catch (MediaException ex) {
                    ex.printStackTrace();
                }
            }

            shooting = true;
            if (shooting) {

                gunSprites[0].setVisible(false);
                this.gunSprites[1].setVisible(true);
                 this.gunSprites[1].setPosition(0, 160);
             
                this.bulletSprites[0].setVisible(true);
                this.bulletSprites[0].setPosition(70, 160);
           
                timer.schedule(new CountdownTask2(this), 1000);
               
            }
            
        }
        if (x > 95 && x < 157 && y > 200 && y < 240) {
            if (midlet.soundEnabled && shotPlayer != null) {
                try {

                    shotPlayer.deallocate();
                    shotPlayer.stop();
                    shotPlayer.start();
                } catch (MediaException ex) {
                    ex.printStackTrace();
                }
            }

            shooting = true;
            if (shooting) {

                gunSprites[0].setVisible(false);
                this.gunSprites[1].setVisible(true);
                 this.gunSprites[1].setPosition(0, 220);
             
                this.bulletSprites[0].setVisible(true);
                this.bulletSprites[0].setPosition(70, 220);
           
                timer.schedule(new CountdownTask2(this), 1000);
               
            }
            
        }
         if (x > 95 && x < 157 && y > 270 && y < 310) {
            if (midlet.soundEnabled && shotPlayer != null) {
                try {

                    shotPlayer.deallocate();
                    shotPlayer.stop();
                    shotPlayer.start();
                } catch (MediaException ex) {
                    ex.printStackTrace();
                }
            }

            shooting = true;
            if (shooting) {

                gunSprites[0].setVisible(false);
                this.gunSprites[1].setVisible(true);
                 this.gunSprites[1].setPosition(0, 290);
             
                this.bulletSprites[0].setVisible(true);
                this.bulletSprites[0].setPosition(70, 290);
           
                timer.schedule(new CountdownTask2(this), 1000);
               
            }
            
        }
    }

    protected final void showNotify() {
    }
     /**
      * Set by the loop thread when the bullet overlaps the matching button; nothing in this class
      * clears them.
      */
     boolean  playHit;
      boolean  soundHit;
       boolean  infoHit;
        boolean  aboutHit;
         boolean  exitHit;

    /**
     * Each helper stops this screen first, which also clears the midlet's caches, then asks the
     * midlet for the next screen; quitGame ends the app through destroyApp.
     */
    static void goToLevelSelect(GameScreen screen) {
        screen.stopGame();
        screen.midlet.showLevelSelect();
    }

    static void goToSoundToggle(GameScreen screen) {
        screen.stopGame();
        screen.midlet.showSoundToggle();
    }

    static void goToPrivacyPolicy(GameScreen screen) {
        screen.stopGame();
        screen.midlet.showPrivacyPolicy();
    }

    static void goToAbout(GameScreen screen) {
        screen.stopGame();
        screen.midlet.showAbout();
    }

    static void quitGame(GameScreen screen) {
        screen.stopGame();
        screen.midlet.destroyApp(true);
    }
}
