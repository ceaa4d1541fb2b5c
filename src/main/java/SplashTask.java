/*
 * Timer task whose single run passes its splash screen to SplashScreen.finishSplash, which cancels
 * the timer and shows the menu.
 */
import java.util.TimerTask;

// Timer task that ends the splash screen
final class SplashTask extends TimerTask {
    
    private final SplashScreen owner;
    
    private SplashTask(SplashScreen owner, byte dummy) {
        this.owner = owner;
    }
    
    public final void run() {
     SplashScreen.finishSplash(owner);
    }

    SplashTask(SplashScreen owner) {
        this(owner, (byte) 0);
    }
}
