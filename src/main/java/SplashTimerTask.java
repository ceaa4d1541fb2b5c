/*
 * Single-shot task that calls finishSplash on the given splash canvas.
 */
import java.util.TimerTask;

class SplashTimerTask extends TimerTask
{
	final SplashCanvas splash;
	SplashTimerTask(SplashCanvas splash){
		this.splash = splash;
	}
	public void run() {
		splash.finishSplash();	
	}
	
}
