/*
 * Owns the shared Display and every screen, and switches between them when the canvases ask. The
 * constructor builds aboutCanvas, helpCanvas, splashCanvas and logoCanvas once and makes
 * logoCanvas current. The other screens are built lazily by their show methods and dropped by
 * resetScreens, so the next show call builds a fresh instance. Canvases navigate by calling back
 * into these methods and read or change the shared sound flag. The Exit command on the menu and
 * options screens goes through commandAction to end the application.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class Main extends MIDlet implements CommandListener {

	public AboutCanvas aboutCanvas;
	public HelpCanvas helpCanvas;
	private SplashCanvas splashCanvas;
	private InstructionCanvas level3Instruction;
	private Level1InstructionCanvas level1Instruction;
	private Level2InstructionCanvas level2Instruction;
	private BottleGameCanvas3 level3Game;
	private BottleGameCanvas level1Game;
	private BottleGameCanvas2 level2Game;
	public OptionsCanvas optionsCanvas;
	private ShootingCanvas levelSelect;
	public MenuCanvas menu;	
	public Display display;
	/**
	 * Starts true. MenuCanvas reads it directly before playing the shot sound, and the options
	 * screen writes it through setSoundOn.
	 */
	public boolean soundOn=true;

	public LogoCanvas logoCanvas;

	/**
	 * Any exception here is swallowed, which can leave later screens null and no screen current.
	 */
	public Main() {
		try {
			display = Display.getDisplay(this);
			aboutCanvas = new AboutCanvas(display, this);
			helpCanvas = new HelpCanvas(display, this);
	
			logoCanvas=new LogoCanvas(display, this);
			splashCanvas = new SplashCanvas(display, this);
			logoCanvas.setFullScreenMode(true);
			display.setCurrent(logoCanvas);


		} catch (Exception e) {
		}
	}

	/**
	 * Empty because the constructor already makes the first screen current.
	 */
	public void startApp() {

	}
	public void showLevel1Instruction() {

		if (level1Instruction == null) {

			level1Instruction = new Level1InstructionCanvas(display, this);
		}
		level1Instruction.setFullScreenMode(true);
		display.setCurrent(level1Instruction);
	}
	public void showLevel2Instruction() {
		if (level2Instruction == null) {
			level2Instruction = new Level2InstructionCanvas(display, this);
		}
		level2Instruction.setFullScreenMode(true);
			display.setCurrent(level2Instruction);
		}
	public void showLevel3Instruction() {
		if (level3Instruction == null) {
			level3Instruction = new InstructionCanvas(display, this);
		}
		level3Instruction.setFullScreenMode(true);
		display.setCurrent(level3Instruction);
	}
	public void showHelp() {

		helpCanvas.setFullScreenMode(true);
		display.setCurrent(helpCanvas);

	}
	public void showSplash() {
		splashCanvas.setFullScreenMode(true);
		display.setCurrent(splashCanvas);
	}
	public void showAbout() {
		aboutCanvas.setFullScreenMode(true);
		display.setCurrent(aboutCanvas);
	}


	public boolean isSoundOn() {
		return soundOn;
	}

	public void setSoundOn(boolean soundOn) {
		this.soundOn = soundOn;
	}
	/**
	 * Only the lazily built screens are cleared; the about, help, splash and logo screens are
	 * kept and reused. Callers run this before a show method to force a fresh canvas.
	 */
	public void resetScreens() {
		level1Instruction = null;
		level2Instruction = null;
		level3Instruction = null;
		level2Game=null;
		level1Game=null;
		level3Game=null;

		menu = null;
		levelSelect=null;
		optionsCanvas=null;
	}

	/**
	 * The menu keeps its Exit command and listener across calls, but show starts a new drawing
	 * thread every time.
	 */
	public void showMenu() {
		if(menu == null){
			menu = new MenuCanvas(display, this);
	        menu.setFullScreenMode(true);
	            // Add exit command
	            Command MENU_EXIT = new Command("Exit",Command.EXIT, 0);
	            menu.addCommand(MENU_EXIT);
	            // Set the commandlistener
	            menu.setCommandListener(this);
		}
		
		menu.show();
	}
	public void showLevelSelect() {
		if (levelSelect == null) {
			levelSelect = new ShootingCanvas(display,this);
			levelSelect.setFullScreenMode(true);
		}
		levelSelect.start();
	}

	public void showOptions() {
		if (optionsCanvas == null) {
			optionsCanvas = new OptionsCanvas(display,this);
			optionsCanvas.setFullScreenMode(true);
			Command MENU_EXIT = new Command("Exit",Command.EXIT, 0);
			optionsCanvas.addCommand(MENU_EXIT);
			// Set the commandlistener
			optionsCanvas.setCommandListener(this);
		}
		optionsCanvas.start();
	}
	/**
	 * Makes the screen current only when it creates it, so a repeat call does nothing until
	 * resetScreens clears the field; playLevel1 and playLevel3 follow the same rule.
	 */
	public void playLevel2(){
		if(level2Game == null) {
			level2Game = new BottleGameCanvas2(display,this);
			display.setCurrent(level2Game);
			
		}
	}
	public void playLevel1(){
		if(level1Game == null) {
			level1Game = new BottleGameCanvas(display,this);
			display.setCurrent(level1Game);
			
		}
		
		
		}
	public void playLevel3(){
		if(level3Game == null) {
			level3Game = new BottleGameCanvas3(display,this);
			display.setCurrent(level3Game);
			
		}	}

	public void pauseApp() {

	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}
	/**
	 * Any EXIT-type command ends the application; other commands are ignored.
	 */
	public void commandAction(Command c, Displayable s) {
		if (c.getCommandType() == Command.EXIT) {
			this.destroyApp(true);
			this.notifyDestroyed();
		} else {
			return;
		}
	}
}
