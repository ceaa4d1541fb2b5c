/*
 * Drives BottlesShooter end to end through Host: it taps screen points and waits for the expected
 * screen class. It covers start-up, every menu button, the sound flag kept in record 1 of "alex8",
 * the info and about texts, level select and the three levels' scoring, completion, time-out and
 * interruption rules. Private fields are read by name to observe state and written to shorten play
 * (timeLimit, score). The record stores survive end() within a test, so a restart reads what the
 * last run wrote.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class BottlesShooterTest extends Host {

	BottlesShooter game;

	/**
	 * Keeps the started MIDlet in game, so a test can ask isSoundEnabled after each restart.
	 */
	BottlesShooter startGame() throws Exception {
		game = (BottlesShooter) start("BottlesShooter");
		return game;
	}

	/** Record 1 of "alex8" as the phone holds it before the start. */
	static void storeSound(String value) throws Exception {
		// Created here because this runs before the game has made the store. A next ID of 1 means
		// the store is empty, so the record is added; otherwise record 1 is overwritten, and
		// either way record 1 holds value.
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
		// A new phone has no record, so the game writes "0" and starts silent.
		assertFalse("a new store starts with sound off", game.isSoundEnabled());
		assertEquals("0", soundRecord());
	}

	@Test
	public void soundFlagIsReadFromRecordOne() throws Exception {
		storeSound("1");
		assertTrue(startGame().isSoundEnabled());
		// end() keeps the records, so the second start reads the "0" stored right after it.
		end();
		storeSound("0");
		assertFalse(startGame().isSoundEnabled());
	}

	GameScreen menu() throws Exception {
		startGame();
		return await(GameScreen.class);
	}

	@Test
	public void playShootsTheButtonAndOpensLevelSelectOnlyEvenIfSoundIsShotTooWithinTheSecond()
			throws Exception {
		GameScreen menu = menu();
		// (30, 350) is on no button: after 1.5 s the menu is still current and no hit flag is set.
		missStays(30, 350);
		assertFalse(menu.playHit || menu.soundHit || menu.infoHit || menu.aboutHit || menu.exitHit);
		// Play (y 20) and then Sound (y 95) are shot within the second; both flags are set, yet
		// only level select opens, and it stays for 500 ms.
		shootTwo(menu, 120, 20, "playHit", 95, "soundHit", LevelSelectScreen.class);
	}

	@Test
	public void soundChoiceIsStoredAndReadBackAfterRestart() throws Exception {
		menu();
		tap(120, 95);
		SoundToggleScreen toggle = await(SoundToggleScreen.class);
		missStays(30, 350);
		// On the toggle screen, y 250 turns sound off and y 170 turns it on; either choice returns
		// to the menu and writes record 1.
		tap(120, 250);
		await(GameScreen.class);
		// The toggle screen's stopped flag shows that its loop ended when it was left.
		assertTrue("its repaint loop ends", is(toggle, "stopped"));
		assertFalse(game.isSoundEnabled());
		assertEquals("0", soundRecord());
		tap(120, 95);
		await(SoundToggleScreen.class);
		tap(120, 170);
		await(GameScreen.class);
		assertTrue(game.isSoundEnabled());
		assertEquals("1", soundRecord());
		end();
		// The third start reads the "1" just stored.
		assertTrue(startGame().isSoundEnabled());
	}

	@Test
	public void infoScrollsThePolicyOneLineWithinBounds() throws Exception {
		menu();
		// y 160 is Info; its first wrapped line is the policy heading.
		tap(120, 160);
		ScrollingTextScreen info = await(ScrollingTextScreen.class);
		assertTrue(((String[]) get(info, "lines"))[0].startsWith("Privacy Policy"));
		tapAndSettle(150, 290);
		assertEquals("the up arrow stops at the first line", 0, getInt(info, "firstVisibleLine"));
		tapAndSettle(50, 290);
		assertEquals(1, getInt(info, "firstVisibleLine"));
		// The DOWN and UP game keys, mapped to key codes, scroll one line each, like the arrows.
		display().keyPressed(info.getKeyCode(Canvas.DOWN));
		settle();
		assertEquals(2, getInt(info, "firstVisibleLine"));
		display().keyPressed(info.getKeyCode(Canvas.UP));
		settle();
		assertEquals(1, getInt(info, "firstVisibleLine"));
		int last = getInt(info, "lastLine");
		// lastLine + 5 down taps are more than enough to reach the end, so the bound is reached;
		// shownLast then equals lastLine, and one more tap leaves firstVisibleLine unchanged.
		for (int i = 0; i < last + 5; i++) {
			tapAndSettle(50, 290);
		}
		assertEquals("the down arrow stops once the last line shows", last, getInt(info, "shownLast"));
		int first = getInt(info, "firstVisibleLine");
		tapAndSettle(50, 290);
		assertEquals(first, getInt(info, "firstVisibleLine"));
		// (220, 300) is the back area of the text screens.
		tap(220, 300);
		await(GameScreen.class);
	}

	@Test
	public void aboutShowsTheAboutTextAndBackReturnsToMenu() throws Exception {
		menu();
		tap(120, 220);
		ScrollingTextScreen about = await(ScrollingTextScreen.class);
		assertTrue(((String[]) get(about, "lines"))[0].startsWith("Enjoy"));
		tap(220, 300);
		await(GameScreen.class);
	}

	@Test
	public void exitButtonEndsTheMidlet() throws Exception {
		menu();
		tap(120, 290);
		await("the MIDlet to end", this::ended);
	}

	@Test
	public void exitCommandEndsTheMidletOnMenuAndSoundScreen() throws Exception {
		menu();
		// The Exit soft command ends the MIDlet at once, with no wait needed.
		softCommand("Exit");
		assertTrue(ended());
		menu();
		tap(120, 95);
		await(SoundToggleScreen.class);
		softCommand("Exit");
		assertTrue(ended());
	}

	@Test
	public void levelSelectMissesStayBackReturnsToMenuAndTwoLabelsShotOpenOneLevel() throws Exception {
		menu();
		tap(120, 20);
		LevelSelectScreen levels = await(LevelSelectScreen.class);
		// (120, 150) is on no level label, so no level flag is set.
		missStays(120, 150);
		assertFalse(levels.level1Done || levels.level2Done || levels.level3Done);
		// (230, 380) leaves level select for the menu.
		tap(230, 380);
		await(GameScreen.class);
		tap(120, 20);
		// The level 2 label (y 185) is shot first and level 1 (y 110) second, yet only level 1's
		// instructions open.
		shootTwo(await(LevelSelectScreen.class), 130, 185, "level2Done", 110, "level1Done",
				Level1InstructionScreen.class);
	}

	/** From the menu through level select and the level's instructions into its game. */
	<T> T level(int labelY, Class<?> instructions, Class<T> level) throws Exception {
		// Level labels are at y 110, 185 and 259; a tap at (120, 200) leaves the instructions for
		// the level.
		menu();
		tap(120, 20);
		await(LevelSelectScreen.class);
		tap(130, labelY);
		await(instructions);
		tap(120, 200);
		return await(level);
	}

	@Test
	public void level1BreaksTheBottleTheBallHitsKeepsItAfterAHideAndBackLeaves() throws Exception {
		GameScreen2 level = level(110, Level1InstructionScreen.class, GameScreen2.class);
		// secondsLeft strictly between 0 and 60 shows the countdown is running.
		await("the countdown", () -> level.secondsLeft > 0 && level.secondsLeft < 60);
		// (62, 160) hits the first front-row bottle, which is worth 5.
		shoot(level, 62, 160);
		assertEquals(5, getInt(level, "score"));
		assertFalse(((Sprite[]) get(level, "front_row"))[0].isVisible());
		// Hiding the level must close these three players; once it is shown again, the broken
		// bottle stays hidden and its neighbour stays visible.
		interrupt(level, "musicMp3Player", "popMp3Player", "shootMp3Player");
		assertFalse("the broken bottle stays broken", ((Sprite[]) get(level, "front_row"))[0].isVisible());
		assertTrue(((Sprite[]) get(level, "front_row"))[1].isVisible());
		tap(220, 300);
		await(GameScreen.class);
	}

	@Test
	public void level1ClearedRowsComeBackUntil100CompletesTheLevel() throws Exception {
		GameScreen2 level = level(110, Level1InstructionScreen.class, GameScreen2.class);
		Sprite[][] rows = { (Sprite[]) get(level, "front_row"), GameScreen2.getSecondRow(level),
				GameScreen2.getThirdRow(level), GameScreen2.getFourthRow(level) };
		for (int row = 0; row < 4; row++) {
			// A row counts as shown once its fifth bottle (index 4) is visible.
			Sprite bottle = rows[row][4];
			await("row " + row + " to show", bottle::isVisible);
			// Shots at x 62, 92, 122, 152 and 182 hit the five bottles 30 px apart, 5 points each,
			// so the score climbs by 25 per row: 25, 50, 75, 100.
			for (int x = 62; x <= 182; x += 30) {
				shoot(level, x, 160);
			}
			assertEquals(25 * (row + 1), getInt(level, "score"));
		}
		assertTrue(is(level, "levelCompleted"));
		tap(120, 200);
		await(InstructionScreen.class);
	}

	@Test
	public void level1TimeOutEndsTheGameAndTheNextTapPlaysItAgain() throws Exception {
		GameScreen2 level = level(110, Level1InstructionScreen.class, GameScreen2.class);
		// A 1-second limit brings game over without any play.
		level.timeLimit = 1;
		await("game over", () -> is(level, "gameOver"));
		// Level 1 marks its ended loop with finish, and level 2 with stopped.
		await("the game to end", () -> is(level, "finish"));
		tap(120, 200);
		await("a new level 1", () -> current() instanceof GameScreen2 && current() != level);
	}

	@Test
	public void level2ScoresTheBottleTheBallHitsAndBackLeaves() throws Exception {
		BottleGameCanvas2 level = level(185, InstructionScreen.class, BottleGameCanvas2.class);
		await("the countdown", () -> level.secondsLeft > 0 && level.secondsLeft < 60);
		shootSecondBottle(level);
		assertEquals(5, getInt(level, "score"));
		interrupt(level, "bgSound", "breakSound", "gunshotSound");
		tap(220, 300);
		await(GameScreen.class);
	}

	/** Waits for bottle 2's turn (ticks 80 to 120) and fires at it; it is worth 5. */
	void shootSecondBottle(BottleGameCanvas2 level) throws Exception {
		// Index 2 of bottleSprites is bottle 2; waiting for ticks 83 to 99 keeps the shot inside
		// its 80 to 120 turn.
		Sprite bottle = ((Sprite[]) get(level, "bottleSprites"))[2];
		await("bottle 2", () -> getInt(level, "tick") > 82 && getInt(level, "tick") < 100);
		assertEquals(105, bottle.getY());
		assertTrue(bottle.getX() >= 30 && bottle.getX() <= 170);
		// Aims 12 px right of the bottle's left edge, at y 130, within its height from y 105.
		shoot(level, bottle.getX() + 12, 130);
	}

	@Test
	public void level2At100IsCompleteAndTheNextTapOpensLevel3Instructions() throws Exception {
		BottleGameCanvas2 level = level(185, InstructionScreen.class, BottleGameCanvas2.class);
		// 95 plus one 5-point bottle makes 100; the 100 ms pause shows that 95 alone does not
		// complete the level.
		setInt(level, "score", 95);
		Thread.sleep(100);
		assertFalse(is(level, "levelComplete"));
		shootSecondBottle(level);
		assertTrue(is(level, "levelComplete"));
		tap(120, 200);
		await(Level3InstructionScreen.class);
	}

	@Test
	public void level2TimeOutEndsTheGameAndTheNextTapPlaysItAgain() throws Exception {
		BottleGameCanvas2 level = level(185, InstructionScreen.class, BottleGameCanvas2.class);
		level.timeLimit = 1;
		await("game over", () -> is(level, "gameOver"));
		await("the game to end", () -> is(level, "stopped"));
		tap(120, 200);
		await("a new level 2", () -> current() instanceof BottleGameCanvas2 && current() != level);
	}

	@Test
	public void level2ShowsOneBottleAtATime() throws Exception {
		BottleGameCanvas2 level = level(185, InstructionScreen.class, BottleGameCanvas2.class);
		Sprite[] bottles = (Sprite[]) get(level, "bottleSprites");
		// First waits past bottle 4's turn, then for ticks 6 to 29, which come only after the tick
		// count starts a new round.
		await("bottle 4's turn", () -> getInt(level, "tick") > 165);
		await("the next round", () -> getInt(level, "tick") > 5 && getInt(level, "tick") < 30);
		int shown = 0;
		for (int i = 1; i <= 4; i++) {
			// Only a bottle that is visible and above y 400, the display's height, is counted as
			// shown.
			if (bottles[i].isVisible() && bottles[i].getY() < 400) {
				shown++;
			}
		}
		assertEquals(1, shown);
		assertTrue(bottles[2].isVisible());
	}

	@Test
	public void level3ScoresAnEmptyBottleKeepsItAfterAHideAndItsPanelLeavesToLevelSelect()
			throws Exception {
		BottleGameCanvas level = level(259, Level3InstructionScreen.class, BottleGameCanvas.class);
		await("the countdown", () -> level.secondsLeft > 0 && level.secondsLeft < 60);
		// With the filled bottles parked at x 50 and 175, (102, 160) hits empty bottle 1 for 10
		// points.
		stopFilledBottles(level);
		shoot(level, 102, 160);
		assertEquals(10, getInt(level, "score"));
		interrupt(level, "bgSound", "breakSound", "gunshotSound");
		assertFalse("the broken bottle stays broken", ((Sprite[]) get(level, "target"))[1].isVisible());
		// A press alone, with no release, leaves level 3 for level select, and the screen is still
		// there 500 ms later.
		press(220, 300);
		await(LevelSelectScreen.class);
		Thread.sleep(500);
		assertTrue(current() instanceof LevelSelectScreen);
	}

	@Test
	public void level3WinsAt80AfterTheSecondRowShows() throws Exception {
		BottleGameCanvas level = level(259, Level3InstructionScreen.class, BottleGameCanvas.class);
		// The win at 80 sends the next tap back to the menu.
		clearBothRows(level, BottleGameCanvas.getAltTargets(level));
		tap(120, 200);
		await(GameScreen.class);
	}

	@Test
	public void level3ThreeHitsOnFilledBottlesEndTheGameAndTheNextTapPlaysItAgain() throws Exception {
		BottleGameCanvas level = level(259, Level3InstructionScreen.class, BottleGameCanvas.class);
		// Three shots at x 62 hit the parked filled bottle, so the score stays 0 and gameOver is
		// set.
		hitAFilledBottleThreeTimes(level, "gameOver");
		tap(120, 200);
		await("a new level 3", () -> current() instanceof BottleGameCanvas && current() != level);
	}
}
