import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class BottlesShooterTest extends Host {

	BottlesShooter game;

	BottlesShooter startGame() throws Exception {
		game = (BottlesShooter) start("BottlesShooter");
		return game;
	}

	/** Record 1 of "alex8" as the phone holds it before the start. */
	static void storeSound(String value) throws Exception {
		RecordStore store = records.openRecordStore("alex8", true);
		if (store.getNextRecordID() == 1) {
			store.addRecord(value.getBytes(), 0, value.length());
		} else {
			store.setRecord(1, value.getBytes(), 0, value.length());
		}
	}

	static String soundRecord() throws Exception {
		return new String(records.openRecordStore("alex8", false).getRecord(1));
	}

	@Test
	public void startShowsLogoThenSplashThenMenu() throws Exception {
		startGame();
		await(LogoScreen.class);
		await(SplashScreen.class);
		await(GameScreen.class);
		assertFalse("a new store starts with sound off", game.isSoundEnabled());
		assertEquals("0", soundRecord());
	}

	@Test
	public void soundFlagIsReadFromRecordOne() throws Exception {
		storeSound("1");
		assertTrue(startGame().isSoundEnabled());
		end();
		storeSound("0");
		assertFalse(startGame().isSoundEnabled());
	}
}
