/*
 * Shows the logo centred for two seconds each time the canvas becomes visible, then moves on to
 * the splash screen. showNotify schedules a LogoTimerTask on a fresh timer with a 2000 ms delay,
 * and finishLogo cancels the timer and asks Main for the splash.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LogoCanvas extends Canvas 
{
	private Timer timer = new Timer();
	private Image logoImage = null;
    private Command command = null;
    private Main main;
	
	public LogoCanvas(Display display, Main main){
		this.main = main;
		try {
			logoImage = Image.createImage("/mapps_lab_logo.png"); 
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected void paint(Graphics g) {
		// If the logo failed to load, the field stays null and nothing is drawn.
		if (logoImage != null) {
			g.setColor(0xffffff);
			g.drawImage(logoImage,
					getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
		}
	}
	
	void finishLogo() {
		// Cancelling stops the timer thread; the timer cannot take new tasks, so showNotify starts
		// a new one.
		timer.cancel();
		main.showSplash();
	}
	
	protected void showNotify() {
		// Cancelling first means a repeated showNotify drops any task still pending from the
		// previous showing.
		timer.cancel();
		timer = new Timer();
		timer.schedule(new LogoTimerTask(this), 2000);
	}
	
}
