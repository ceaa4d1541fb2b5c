import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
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

	/** Ends the running MIDlet, as the phone does when it is switched off; the records stay. */
	void end() throws Exception {
		if (midlet != null && !ended()) {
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
		String flying = game instanceof GameScreen2 ? "press"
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

	/** Reads a field of a screen, private or not. */
	static Object get(Object object, String name) throws Exception {
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	static int getInt(Object object, String name) throws Exception {
		return ((Integer) get(object, name)).intValue();
	}

	static boolean is(Object object, String name) throws Exception {
		return ((Boolean) get(object, name)).booleanValue();
	}
}
