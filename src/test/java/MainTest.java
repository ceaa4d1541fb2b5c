import static org.junit.Assert.*;

import org.junit.Test;

public class MainTest extends Host {

	Main main;

	Main startMain() throws Exception {
		main = (Main) start("Main");
		return main;
	}

	@Test
	public void startShowsLogoThenSplashThenMenu() throws Exception {
		startMain();
		await(LogoCanvas.class);
		await(SplashCanvas.class);
		await(MenuCanvas.class);
	}
}
