import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

import org.junit.After;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.util.MemoryRecordStoreManager;

/**
 * Starts a MIDlet in MicroEmulator's headless host and drives it as a user would: taps go through
 * the display's event queue to the current screen, and every wait polls with a bound.
 */
public abstract class Host {

	/** The phone's record stores; a test that restarts the MIDlet keeps them, as a phone does. */
	static MemoryRecordStoreManager records = new MemoryRecordStoreManager();

	MIDlet midlet;

	/**
	 * Does what Headless.main does (--rms memory, the default device, initParams, initMIDlet),
	 * with the record stores of this phone handed to the emulator before the MIDlet is built.
	 */
	MIDlet start(String midletClass) throws Exception {
		Headless headless = new Headless();
		Field field = Headless.class.getDeclaredField("emulator");
		field.setAccessible(true);
		Common emulator = (Common) field.get(headless);
		emulator.initParams(new ArrayList<String>(Arrays.asList("--rms", "memory", "--resizableDevice", "240", "400",
				"--appclassloader", "system", midletClass)),
				new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false),
				J2SEDevice.class);
		emulator.setRecordStoreManager(records);
		emulator.initMIDlet(true);
		midlet = MIDletBridge.getCurrentMIDlet();
		return midlet;
	}

	/**
	 * Ends the running MIDlet, as the phone does when it is switched off; the records stay. Its
	 * screen is hidden first, so that a game's loop stops as it does when the game goes away.
	 */
	void end() throws Exception {
		if (midlet != null && !ended()) {
			Display.getDisplay(midlet).setCurrent(new Form(""));
			settle();
			MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
		}
	}

	/** The next test starts on a new phone. */
	@After
	public void newPhone() throws Exception {
		end();
		records = new MemoryRecordStoreManager();
	}

	Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	/** Waits until a screen of the given class is current, and returns it. */
	<T> T await(Class<T> screen) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!screen.isInstance(current())) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("expected " + screen.getName() + ", shown: " + current());
			}
			Thread.sleep(20);
		}
		return screen.cast(current());
	}

	/** Waits until the condition holds; fails after 15 s. */
	void await(String what, Condition condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			Thread.sleep(20);
		}
	}

	interface Condition {
		boolean holds() throws Exception;
	}

	boolean ended() {
		return MIDletBridge.getMIDletContext(midlet) == null;
	}

	DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	void press(int x, int y) {
		display().pointerPressed(x, y);
	}

	void release(int x, int y) {
		display().pointerReleased(x, y);
	}

	void tap(int x, int y) {
		press(x, y);
		release(x, y);
	}

	/** Taps and waits until the events reached the screen. */
	void tapAndSettle(int x, int y) throws Exception {
		tap(x, y);
		settle();
	}

	/** Waits until the event queue has run everything put on it so far. */
	void settle() throws Exception {
		final boolean[] done = { false };
		Display.getDisplay(midlet).callSerially(() -> done[0] = true);
		await("the event queue", () -> done[0]);
	}

	/**
	 * Aims at (x, y) and fires, as a player does: press there, release there. Waits until the
	 * ball has come to rest again, or until the shot ended the game.
	 */
	void shoot(Object game, int x, int y) throws Exception {
		String flying = game instanceof GameScreen2 ? "ballFlying"
				: game instanceof BottleGameCanvas ? "bulletFired"
				: game instanceof BottleGameCanvas2 ? "ballFlying" : "bulletFlying";
		String stopped = game instanceof GameScreen2 ? "finish" : "stopped";
		tapAndSettle(x, y);
		assertTrue("the ball flies", is(game, flying));
		await("the ball to come to rest", () -> !is(game, flying) || is(game, stopped));
	}

	/** Chooses the soft command with this label on the current screen. */
	void softCommand(String label) throws Exception {
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		for (Object command : (Vector<?>) commands.invoke(current())) {
			if (((Command) command).getLabel().equals(label)) {
				display().commandAction((Command) command, current());
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + current());
	}

	/**
	 * Shoots two buttons of the screen within the second before a shot acts, each tap setting its
	 * button's flag (named), then checks that one screen opens, the one expected, and stays.
	 */
	void shootTwo(Object screen, int x, int firstY, String firstHit, int secondY, String secondHit,
			Class<?> opens) throws Exception {
		tap(x, firstY);
		await(firstHit, () -> is(screen, firstHit));
		tap(x, secondY);
		await(secondHit, () -> is(screen, secondHit));
		await(opens);
		Thread.sleep(500);
		assertTrue(opens.isInstance(current()));
	}

	/** Taps somewhere no button is, then checks the screen stayed, past the 1 s shot delay. */
	void missStays(int x, int y) throws Exception {
		Object screen = current();
		tap(x, y);
		Thread.sleep(1500);
		assertSame(screen, current());
	}

	/**
	 * Stops the sliding filled bottles and puts them at the row's two ends, as they start: one at
	 * x 50 (in front of bottle 1) and one at x 175 (in front of bottle 4).
	 */
	static Sprite[] stopFilledBottles(Object level) throws Exception {
		boolean shooter = level instanceof BottleGameCanvas;
		((int[]) get(level, shooter ? "filledBottleSpeed" : "slidingSpeeds"))[0] = 0;
		Thread.sleep(100);
		Sprite[] filled = (Sprite[]) get(level, shooter ? "filledBottle" : "slidingSprites");
		filled[0].setPosition(50, 134);
		filled[1].setVisible(false);
		filled[2].setPosition(175, 138);
		filled[3].setVisible(false);
		filled[0].setVisible(true);
		filled[2].setVisible(true);
		return filled;
	}

	/**
	 * Level 3's rules: with the filled bottles out of the way, the four bottles score 10 each,
	 * the second row shows on the same spots, and its four bring the 80 that win.
	 */
	void clearBothRows(Object level, Sprite[] secondRow) throws Exception {
		Sprite[] filled = stopFilledBottles(level);
		filled[0].setVisible(false);
		filled[2].setVisible(false);
		for (int x = 62; x <= 182; x += 40) {
			shoot(level, x, 160);
		}
		assertEquals(40, getInt(level, "score"));
		await("the second row", () -> secondRow[3].isVisible());
		for (int x = 62; x <= 182; x += 40) {
			assertFalse(is(level, "won"));
			shoot(level, x, 160);
		}
		assertEquals(80, getInt(level, "score"));
		assertTrue(is(level, "won"));
	}

	/** Level 3's other rule: the third hit on a filled bottle loses the game (the flag named). */
	void hitAFilledBottleThreeTimes(Object level, String lost) throws Exception {
		stopFilledBottles(level);
		for (int i = 0; i < 3; i++) {
			assertFalse(is(level, lost));
			shoot(level, 62, 160);
		}
		assertEquals(0, getInt(level, "score"));
		assertTrue(is(level, lost));
	}

	/**
	 * Hides the level, as a call coming in does, checks that its named players were closed, then
	 * shows it again.
	 */
	void interrupt(Displayable level, String... players) throws Exception {
		Object[] opened = new Object[players.length];
		for (int i = 0; i < players.length; i++) {
			opened[i] = get(level, players[i]);
			assertTrue(players[i] + " open", openPlayers().contains(opened[i]));
		}
		Display.getDisplay(midlet).setCurrent(new Form("call"));
		settle();
		for (int i = 0; i < players.length; i++) {
			assertFalse(players[i] + " closed when hidden", openPlayers().contains(opened[i]));
		}
		Thread.sleep(100);
		Display.getDisplay(midlet).setCurrent(level);
		settle();
	}

	/** The players the emulator holds open (created and not yet closed). */
	static List<?> openPlayers() throws Exception {
		Field field = MIDletBridge.class.getDeclaredField("players");
		field.setAccessible(true);
		return (List<?>) field.get(null);
	}

	/** Reads a field of a screen, private or not. */
	static Object get(Object object, String name) throws Exception {
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	static int getInt(Object object, String name) throws Exception {
		return ((Integer) get(object, name)).intValue();
	}

	/** Sets an int field of a screen, private or not. */
	static void setInt(Object object, String name, int value) throws Exception {
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.setInt(object, value);
	}

	static boolean is(Object object, String name) throws Exception {
		return ((Boolean) get(object, name)).booleanValue();
	}
}
