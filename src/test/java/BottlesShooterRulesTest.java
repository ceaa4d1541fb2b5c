/*
 * Checks, inside a freshly started BottlesShooter MIDlet, the helpers its screens use:
 * BitmapFont's per-character widths and anchored drawing, ScrollingTextScreen's wrapping,
 * ScoreStore's single record and BoundedRandom's inclusive range. Font placement is checked by
 * drawing onto an off-screen black image and measuring the box of bright pixels.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

/** The rules BottlesShooter's screens rest on, checked in the started MIDlet. */
public class BottlesShooterRulesTest extends Host {

	/**
	 * Set before every test; it also serves as both MIDlet arguments of the ScrollingTextScreen
	 * under test.
	 */
	BottlesShooter game;

	@Before
	public void startGame() throws Exception {
		game = (BottlesShooter) start("BottlesShooter");
	}

	/** The box (left, top, right, bottom) of the lit pixels of "A" drawn at (100, 50). */
	static int[] drawnBox(int anchor) {
		Image image = Image.createImage(240, 320);
		Graphics g = image.getGraphics();
		g.setColor(0);
		g.fillRect(0, 0, 240, 320);
		BitmapFont.drawText(g, "A", 100, 50, anchor, 0);
		int[] rgb = new int[240 * 320];
		image.getRGB(rgb, 0, 240, 0, 0, 240, 320);
		// The box starts inverted (left and top at the image size, right and bottom at -1), so the
		// first lit pixel sets all four; if nothing is lit, box[2] stays -1 and assertWithin fails
		// on "glyph drawn".
		int[] box = { 240, 320, -1, -1 };
		for (int i = 0; i < rgb.length; i++) {
			// Only the low (blue) byte is tested; against the black fill a value above 128 marks a
			// drawn pixel.
			if ((rgb[i] & 0xff) > 128) {
				// getRGB used a scan length of 240, so index i is at x = i % 240, y = i / 240; for
				// example, i = 12100 is (100, 50).
				box[0] = Math.min(box[0], i % 240);
				box[1] = Math.min(box[1], i / 240);
				box[2] = Math.max(box[2], i % 240);
				box[3] = Math.max(box[3], i / 240);
			}
		}
		return box;
	}

	/**
	 * Passes when every lit pixel lies in the 10 by 14 cell whose top-left is (left, top): x from
	 * left to left + 9, y from top to top + 13.
	 */
	static void assertWithin(int[] box, int left, int top) {
		assertTrue("glyph drawn", box[2] >= 0);
		assertTrue("glyph inside its 10x14 cell at " + left + "," + top,
				box[0] >= left && box[2] < left + 10 && box[1] >= top && box[3] < top + 14);
	}

	@Test
	public void bitmapFontMeasuresEachCharacterAndPlacesTextByItsAnchor() {
		assertEquals(10, BitmapFont.stringWidth("A"));
		// The sum fixes each width: '!' 4, space 4, '0' 8, apostrophe 3, the accented letter and
		// the newline 0, '~' 8.
		assertEquals(4 + 4 + 8 + 3 + 0 + 0 + 8, BitmapFont.stringWidth("! 0'\u00e9\n~"));
		// A tab is counted as 8, the same as '0'.
		assertEquals(4 + 10 + 4 + 8, BitmapFont.stringWidth(" A \t"));
		assertEquals(14, BitmapFont.getLineHeight());
		assertWithin(drawnBox(Graphics.LEFT | Graphics.TOP), 100, 50);
		// With RIGHT | BOTTOM at (100, 50), the cell ends at the anchor, so its top-left is (100 -
		// 10, 50 - 14) = (90, 36).
		assertWithin(drawnBox(Graphics.RIGHT | Graphics.BOTTOM), 90, 36);
		// Centring puts the top-left at (100 - 10 / 2, 50 - 14 / 2) = (95, 43).
		assertWithin(drawnBox(Graphics.HCENTER | Graphics.VCENTER), 95, 43);
	}

	@Test
	public void scrollingTextWrapsAtBreaksAndWidthAndGrowsPastFiveLines() throws Exception {
		ScrollingTextScreen screen = new ScrollingTextScreen(game, "INFO", game);
		screen.setText("one two\nthree");
		// Each wrapped line keeps a trailing space, and the newline forces a break.
		assertArrayEquals(new String[] { "one two ", "three " }, lines(screen));
		// "MMMMMMMMMM" is 120 px wide: two do not fit in the 220 px a line offers.
		screen.setText("MMMMMMMMMM MMMMMMMMMM MMM");
		assertArrayEquals(new String[] { "MMMMMMMMMM ", "MMMMMMMMMM MMM " }, lines(screen));
		screen.setText("1\n2\n3\n4\n5\n6\n7");
		assertEquals(7, lines(screen).length);
		assertEquals("7 ", lines(screen)[6]);
		// Seven lines have made the backing array outgrow the lines in use.
		assertTrue(((String[]) get(screen, "lines")).length >= 8);
	}

	/**
	 * Copies only the first lineCount entries, because the array can hold more slots than lines.
	 */
	static String[] lines(ScrollingTextScreen screen) throws Exception {
		String[] lines = new String[getInt(screen, "lineCount")];
		System.arraycopy(get(screen, "lines"), 0, lines, 0, lines.length);
		return lines;
	}

	@Test
	public void scoreStoreStartsAt0AndOverwritesRecordOne() throws Exception {
		// Opened without creating, so starting the game must already have made "alex8".
		RecordStore store = records.openRecordStore("alex8", false);
		assertEquals("0", new ScoreStore().loadRecord());
		// Record 1 is overwritten, not appended, so the store still has a single record.
		new ScoreStore().saveRecord("1", 1);
		assertEquals("1", new ScoreStore().loadRecord());
		assertEquals(1, store.getNumRecords());
	}

	/**
	 * The timeout makes a nextInRange that never returns fail instead of hanging.
	 */
	@Test(timeout = 10000)
	public void boundedRandomStaysWithinLowAndHigh() {
		BoundedRandom random = new BoundedRandom();
		for (int i = 0; i < 500; i++) {
			int value = random.nextInRange(30, 170);
			assertTrue(value + " in 30..170", value >= 30 && value <= 170);
			value = random.nextInRange(40, 50);
			assertTrue(value + " in 40..50", value >= 40 && value <= 50);
		}
		// Equal bounds leave one possible value, and it must be returned.
		assertEquals(30, random.nextInRange(30, 30));
		assertEquals(5, random.nextInRange(5, 5));
	}
}
