/*
 * Shows the splash image centred for two seconds whenever the canvas is shown, then moves to the
 * menu. showNotify schedules a SplashTimerTask on a fresh timer, whose run calls finishSplash,
 * which cancels the timer and asks Main for the menu.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas extends Canvas 
{
	private Timer timer = new Timer();
	private Image splashImage = null;
    private Command command = null;
    private Main main;
	
	public SplashCanvas(Display display, Main main){
		this.main = main;
		try {
			splashImage = Image.createImage("/splashBOT.jpg"); 
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected void paint(Graphics g) {
		// A failed load leaves the image null, so the screen stays blank.
		if (splashImage != null) {
			g.drawImage(splashImage,
					getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
		}
	}
	
	void finishSplash() {
		// Cancelling makes the timer reject later schedules, so showNotify starts a new one.
		timer.cancel();
		main.showMenu();
	}
	
	protected void showNotify() {
		timer.cancel();
		timer = new Timer();
		timer.schedule(new SplashTimerTask(this), 2000);
	}
	
}
