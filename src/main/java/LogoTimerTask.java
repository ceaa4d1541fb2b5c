import java.util.TimerTask;

/**
 * Ends the logo screen when the timer fires.
 */
class LogoTimerTask extends TimerTask
{
	final LogoCanvas logo;
	LogoTimerTask(LogoCanvas logo){
		this.logo = logo;
	}
	public void run() {
		logo.finishLogo();	
	}
	
}
