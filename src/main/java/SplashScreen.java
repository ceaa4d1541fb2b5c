import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * SplashScreen displays the initial splash image.
 * Automatically transitions to the game screen after a display period.
 */
public final class SplashScreen extends Canvas {
    
    /** Timer for managing splash screen duration */
    private Timer timer = new Timer();
    
    /** Splash screen background image */
    private Image splashImage = null;
    
    /** Reference to main game for screen transitions */
    private BottlesShooter game;
    
    /**
     * Creates a splash screen instance.
     * 
     * @param game Main game instance for transition management
     */
    public SplashScreen(BottlesShooter game) {
        this.game = game;
        
        try {
            // If loading fails the image stays null and paint draws nothing.
            splashImage = Image.createImage("/splashBOT.jpg");
        } catch (IOException ioEx) {
            ioEx.printStackTrace();
        }
    }
    
    /**
     * Renders the splash screen image centered on screen.
     */
    protected final void paint(Graphics g) {
        if (splashImage != null) {
            int centerX = getWidth() / 2;
            int centerY = getHeight() / 2;
            g.drawImage(splashImage, centerX, centerY, Graphics.HCENTER | Graphics.VCENTER);
        }
    }
    
    /**
     * Called when splash screen becomes visible.
     * Starts the display timer before transitioning to the game.
     */
    protected final void showNotify() {
        // The move to the game screen is scheduled 2000 ms after the screen is shown. A new task
        // is scheduled each time showNotify runs, on a new timer in place of the last one.
        timer.cancel();
        timer = new Timer();
        timer.schedule(new SplashTask(this), 2000);
    }
    
    /**
     * Completes the splash screen and transitions to the game screen.
     * Called by the timer after the splash display period expires.
     */
    static void finishSplash(SplashScreen splash) {
        // Cancelling the timer first stops any further pending tasks. showMenu then runs on the
        // timer thread, not the UI thread.
        splash.timer.cancel();
        splash.game.showMenu();
    }
}
