/*
 * Timer task, scheduled by LogoScreen.showNotify, whose run passes its screen to onLogoTimeout.
 */
import java.util.TimerTask;

final class LogoTask extends TimerTask {

    private final LogoScreen logoScreen;

    public final void run() {
      LogoScreen.onLogoTimeout(this.logoScreen);
    }

    LogoTask(LogoScreen logoScreen) {
        this.logoScreen = logoScreen;
    }
}
