/*
 * Owns the shared Display and every screen, and switches between them when the canvases ask. The
 * constructor builds aboutCanvas, welcomeCanvas, helpCanvas and splashCanvas once and makes
 * splashCanvas current. The other screens are built lazily by their show methods and dropped by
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
	public HelpCanvas welcomeCanvas;
	private SplashCanvas helpCanvas;
	private InstructionCanvas instructionCanvas;
	private Level1InstructionCanvas gameplayCanvas;
	private Level2InstructionCanvas scoreCanvas;
	private BottleGameCanvas3 resultCanvas;
	private BottleGameCanvas timerCanvas;
	private BottleGameCanvas2 levelSelectCanvas;
	public OptionsCanvas optionsCanvas;
	private ShootingCanvas levelCanvas;
	public MenuCanvas menu;	
	public Display display;
	/**
	 * Starts true. MenuCanvas reads it directly before playing the shot sound, and the options
	 * screen writes it through setSoundOn.
	 */
	public boolean soundOn=true;

	public LogoCanvas splashCanvas;

	/**
	 * Any exception here is swallowed, which can leave later screens null and no screen current.
	 */
	public Main() {
		try {
			display = Display.getDisplay(this);
			aboutCanvas = new AboutCanvas(display, this);
			welcomeCanvas = new HelpCanvas(display, this);
	
			splashCanvas=new LogoCanvas(display, this);
			helpCanvas = new SplashCanvas(display, this);
			splashCanvas.setFullScreenMode(true);
			display.setCurrent(splashCanvas);


		} catch (Exception e) {
		}
	}

	/**
	 * Empty because the constructor already makes the first screen current.
	 */
	public void startApp() {

	}
	public void showGameplay() {

		if (gameplayCanvas == null) {

			gameplayCanvas = new Level1InstructionCanvas(display, this);
		}
		gameplayCanvas.setFullScreenMode(true);
		display.setCurrent(gameplayCanvas);
	}
	public void showScore() {
		if (scoreCanvas == null) {
			scoreCanvas = new Level2InstructionCanvas(display, this);
		}
		scoreCanvas.setFullScreenMode(true);
			display.setCurrent(scoreCanvas);
		}
	public void showInstruction() {
		if (instructionCanvas == null) {
			instructionCanvas = new InstructionCanvas(display, this);
		}
		instructionCanvas.setFullScreenMode(true);
		display.setCurrent(instructionCanvas);
	}
	public void showWelcome() {

		welcomeCanvas.setFullScreenMode(true);
		display.setCurrent(welcomeCanvas);

	}
	public void showHelp() {
		helpCanvas.setFullScreenMode(true);
		display.setCurrent(helpCanvas);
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
	 * Only the lazily built screens are cleared; the about, welcome, help and splash screens are
	 * kept and reused. Callers run this before a show method to force a fresh canvas.
	 */
	public void resetScreens() {
		gameplayCanvas = null;
		scoreCanvas = null;
		instructionCanvas = null;
		levelSelectCanvas=null;
		timerCanvas=null;
		resultCanvas=null;

		menu = null;
		levelCanvas=null;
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
	public void showLevel() {
		if (levelCanvas == null) {
			levelCanvas = new ShootingCanvas(display,this);
			levelCanvas.setFullScreenMode(true);
		}
		levelCanvas.start2();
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
		optionsCanvas.start3();
	}
	/**
	 * Makes the screen current only when it creates it, so a repeat call does nothing until
	 * resetScreens clears the field; showTimer and showResult follow the same rule.
	 */
	public void showLevelSelect(){
		if(levelSelectCanvas == null) {
			levelSelectCanvas = new BottleGameCanvas2(display,this);
			display.setCurrent(levelSelectCanvas);
			
		}
	}
	public void showTimer(){
		if(timerCanvas == null) {
			timerCanvas = new BottleGameCanvas(display,this);
			display.setCurrent(timerCanvas);
			
		}
		
		
		}
	public void showResult(){
		if(resultCanvas == null) {
			resultCanvas = new BottleGameCanvas3(display,this);
			display.setCurrent(resultCanvas);
			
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
