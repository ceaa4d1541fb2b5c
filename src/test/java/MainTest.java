/*
 * Runs the same kinds of journeys against the Main MIDlet. Its menu and screens (ShootingCanvas,
 * OptionsCanvas, HelpCanvas, AboutCanvas and the instruction canvases) lead to BottleGameCanvas as
 * level 1, BottleGameCanvas2 as level 2 and BottleGameCanvas3 as level 3. The tests check that
 * each level holds the Main that built it and returns to Main's screens. Host's level-3 helpers
 * apply the same rules here.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class MainTest extends Host {

	/**
	 * Kept so that tests can ask isSoundOn and compare the instance with a level's main field.
	 */
	Main main;

	MenuCanvas menu() throws Exception {
		main = (Main) start("Main");
		return await(MenuCanvas.class);
	}

	/** Starts Main and goes from its menu through the level screen into a level. */
	<T> T level(int labelY, Class<?> instructions, Class<T> level) throws Exception {
		menu();
		return enterLevel(labelY, instructions, level);
	}

	/** From the menu through the level screen and the level's instructions into its game. */
	<T> T enterLevel(int labelY, Class<?> instructions, Class<T> level) throws Exception {
		// In this menu Play sits at y 50; ShootingCanvas is the level screen.
		tap(120, 50);
		await(ShootingCanvas.class);
		tap(130, labelY);
		await(instructions);
		tap(120, 200);
		return await(level);
	}

	@Test
	public void startShowsLogoThenSplashThenMenu() throws Exception {
		main = (Main) start("Main");
		await(LogoCanvas.class);
		await(SplashCanvas.class);
		await(MenuCanvas.class);
		// Called again, showSplash shows the splash once more, and it then gives way to the menu.
		main.showSplash();
		await(SplashCanvas.class);
		await("the splash shown again to end", () -> current() instanceof MenuCanvas);
	}

	@Test
	public void playOpensOnlyTheLevelScreenWhoseLabelsOpenOneLevelAndBackReturnsToMenu()
			throws Exception {
		MenuCanvas menu = menu();
		// (30, 370) is on no button, so the menu stays.
		missStays(30, 370);
		// Play (y 50) and then Sound (y 110) are shot within the second; only the level screen
		// opens, and it stays.
		shootTwo(menu, 120, 50, "playPicked", 110, "soundPicked", ShootingCanvas.class);
		tap(230, 380);
		// Going back builds a new MenuCanvas instead of showing the old one again.
		await("a new menu", () -> current() instanceof MenuCanvas && current() != menu);
		tap(120, 50);
		shootTwo(await(ShootingCanvas.class), 130, 185, "level2Hit", 110, "level1Hit",
				Level1InstructionCanvas.class);
	}

	@Test
	public void soundOffAndOnSetMainsFlagAndReturnToMenu() throws Exception {
		menu();
		// y 110 opens the options; there y 250 sets sound off and y 170 sets it on, and only
		// Main's flag is checked.
		tap(120, 110);
		OptionsCanvas options = await(OptionsCanvas.class);
		tap(120, 250);
		await(MenuCanvas.class);
		assertTrue("its repaint loop ends", is(options, "stopped"));
		assertFalse(main.isSoundOn());
		tap(120, 110);
		await(OptionsCanvas.class);
		tap(120, 170);
		await(MenuCanvas.class);
		assertTrue(main.isSoundOn());
	}

	@Test
	public void helpAndAboutStayUntilTheirBackAreaIsTapped() throws Exception {
		menu();
		tap(120, 180);
		await(HelpCanvas.class);
		// Taps away from the back area at (220, 380) leave Help and About open.
		missStays(120, 300);
		tap(220, 380);
		await(MenuCanvas.class);
		tap(120, 240);
		await(AboutCanvas.class);
		missStays(180, 360);
		tap(220, 380);
		await(MenuCanvas.class);
	}

	@Test
	public void exitButtonEndsTheMidlet() throws Exception {
		menu();
		// y 310 is this menu's Exit button.
		tap(120, 310);
		await("the MIDlet to end", this::ended);
	}

	@Test
	public void exitCommandEndsTheMidletOnMenuAndOptions() throws Exception {
		menu();
		softCommand("Exit");
		assertTrue(ended());
		menu();
		tap(120, 110);
		await(OptionsCanvas.class);
		softCommand("Exit");
		assertTrue(ended());
	}

	@Test
	public void level1IsBuiltForMainAndLeadsToMainsScreens() throws Exception {
		BottleGameCanvas level = level(110, Level1InstructionCanvas.class, BottleGameCanvas.class);
		// The level's private main field is the very Main instance started.
		assertSame(main, get(level, "main"));
		// A press at (205, 300) leaves level 1 for the menu.
		press(205, 300);
		await(MenuCanvas.class);

		BottleGameCanvas lost = enterLevel(110, Level1InstructionCanvas.class, BottleGameCanvas.class);
		lost.timeLimit = 1;
		// Level 1 needs both gameOver and its loop's stopped flag before the tap restarts it.
		await("game over", () -> is(lost, "gameOver") && is(lost, "stopped"));
		tap(120, 200);
		await("a new level 1", () -> current() instanceof BottleGameCanvas && current() != lost);
		BottleGameCanvas won = (BottleGameCanvas) current();
		stopFilledBottles(won);
		// 70 plus one empty bottle at 10 makes the 80 that win.
		setInt(won, "score", 70);
		shoot(won, 102, 160);
		assertTrue(is(won, "won"));
		tap(120, 200);
		await(MenuCanvas.class);
	}

	@Test
	public void level2IsBuiltForMainAndLeadsToMainsScreens() throws Exception {
		BottleGameCanvas2 left = level(185, Level2InstructionCanvas.class, BottleGameCanvas2.class);
		assertSame(main, get(left, "main"));
		// On level 2, back at (220, 300) returns to the menu.
		tap(220, 300);
		await(MenuCanvas.class);

		BottleGameCanvas2 lost = enterLevel(185, Level2InstructionCanvas.class, BottleGameCanvas2.class);
		lost.timeLimit = 1;
		await("game over", () -> is(lost, "gameOver") && is(lost, "stopped"));
		tap(120, 200);
		await("a new level 2", () -> current() instanceof BottleGameCanvas2 && current() != lost);
		BottleGameCanvas2 won = (BottleGameCanvas2) current();
		// 95 plus bottle 2's 5 makes 100, after which the tap opens InstructionCanvas, level 3's
		// instructions here.
		setInt(won, "score", 95);
		Sprite bottle = ((Sprite[]) get(won, "bottleSprites"))[2];
		await("bottle 2", () -> getInt(won, "tick") > 82 && getInt(won, "tick") < 100);
		shoot(won, bottle.getX() + 12, 130);
		assertTrue(is(won, "levelComplete"));
		tap(120, 200);
		await(InstructionCanvas.class);
	}

	@Test
	public void level3ScoresEmptyBottlesAndItsExitLeadsToTheLevelScreen() throws Exception {
		BottleGameCanvas3 level = level(259, InstructionCanvas.class, BottleGameCanvas3.class);
		await("the countdown", () -> level.secondsLeft > 0 && level.secondsLeft < 60);
		stopFilledBottles(level);
		shoot(level, 102, 160);
		assertEquals(10, getInt(level, "score"));
		// Level 3 names its players bgPlayer, breakPlayer and gunPlayer.
		interrupt(level, "bgPlayer", "breakPlayer", "gunPlayer");
		assertFalse("the broken bottle stays broken",
				((Sprite[]) get(level, "targetSprites"))[1].isVisible());
		// This level's exit area is lower, at (220, 385), and leads to the level screen.
		press(220, 385);
		await(ShootingCanvas.class);
	}

	@Test
	public void level3WinsAt80AfterTheSecondRowShowsAndTheNextTapOpensTheMenu() throws Exception {
		BottleGameCanvas3 level = level(259, InstructionCanvas.class, BottleGameCanvas3.class);
		// BottleGameCanvas3 exposes its second row through a static accessor.
		clearBothRows(level, BottleGameCanvas3.getSecondRow(level));
		tap(120, 200);
		await(MenuCanvas.class);
	}

	@Test
	public void level3ThreeHitsOnSlidingBottlesLoseAndTheNextTapPlaysItAgain() throws Exception {
		BottleGameCanvas3 level = level(259, InstructionCanvas.class, BottleGameCanvas3.class);
		// Level 3 here marks the loss with a flag named lost.
		hitAFilledBottleThreeTimes(level, "lost");
		tap(120, 200);
		await("a new level 3", () -> current() instanceof BottleGameCanvas3 && current() != level);
	}
}
