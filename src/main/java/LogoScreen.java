import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/* Logo screen shown at startup; switches to the splash screen after two seconds.
 */
public final class LogoScreen extends Canvas {
    /* Timer for the task. */

    private Timer timer = new Timer();
    private Image logoImage = null;
    private BottlesShooter midlet;

    public LogoScreen(BottlesShooter midlet) {

        this.midlet = midlet;

        try {
            logoImage = Image.createImage("/mapps_lab_logo.png");
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * When the image failed to load, nothing is drawn.
     */
    protected final void paint(Graphics g) {
        if (this.logoImage != null) {
            g.setColor(0xffffff);
            g.drawImage(this.logoImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    /**
     * showNotify runs each time the canvas becomes visible, and each time it schedules a LogoTask
     * 2000 ms later, on a new timer in place of the last one.
     */
    protected final void showNotify() {
        this.timer.cancel();
        this.timer = new Timer();
        this.timer.schedule(new LogoTask(this), 2000);
    }

    /**
     * The timer is cancelled before the switch, which ends its thread; showNotify makes a new one.
     */
    static void onLogoTimeout(LogoScreen logoScreen) {
        logoScreen.timer.cancel();
        logoScreen.midlet.showSplash();



    }
}
