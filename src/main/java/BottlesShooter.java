/*
 * This MIDlet builds and switches the game's screens on one Display, keeping each screen in a
 * field and creating it on first show. Start-up reads the saved sound setting and puts up the logo
 * screen; from there the screens call back into a show or play method here to move on.
 * clearScreens drops the cached menu, level, instruction, level-select and sound screens, so the
 * next show or play call builds a fresh one. The about, mode, logo and splash screens and
 * infoScreen are kept. The Exit command on the menu and sound screens routes to commandAction,
 * which ends the app.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class BottlesShooter extends MIDlet implements CommandListener {


    /**
     * The main menu; clearScreens nulls it, so showMenu rebuilds it after each clear.
     */
    public GameScreen gameScreen;
    private SplashScreen splashScreen;
    private LevelSelectScreen levelSelect;
    /**
     * Level 1 plays on GameScreen2, level 2 on BottleGameCanvas2 and level 3 on BottleGameCanvas.
     * Each field stays set until clearScreens, and while it is set the matching playLevel call
     * shows nothing.
     */
    private GameScreen2 level1Game;
    private BottleGameCanvas2 level2Game;
    private BottleGameCanvas level3Game;
    private Level1InstructionScreen level1Instruction;
    private InstructionScreen level2Instruction;
    private Level3InstructionScreen level3Instruction;
    public Display display;
    public AboutScreen aboutScreen;
    public ModeSelectScreen modeSelectScreen;
    public SoundToggleScreen soundToggle;
    /**
     * Read directly by GameScreen before it plays the shot; stays true when the stored record is
     * neither 1 nor 0.
     */
    public boolean soundEnabled = true;
    public LogoScreen logoScreen;
    /**
     * Shared by showAbout and showPrivacyPolicy; clearScreens leaves it set.
     */
    public ScrollingTextScreen infoScreen = null;
  
    private ScoreStore scoreStore;

    public BottlesShooter() {
        try {
            scoreStore = new ScoreStore();
            BitmapFont.init();
            // A new ScoreStore writes "0" into record 1, so the first run reads 0 and starts with
            // sound off. A non-numeric record throws NumberFormatException, which the empty catch
            // swallows before the display and screens are set up.
            int soundRecord = Integer.parseInt(scoreStore.loadRecord());
            if (soundRecord == 1) {
                this.setSoundEnabled(true);
                System.out.println("true");
            }
            if (soundRecord == 0) {
                this.setSoundEnabled(false);
                System.out.println("false");
            }
            // Every later show method makes its screen current through this field.
            display = Display.getDisplay(this);

            // The about and mode screens are built here once; clearScreens never resets them.
            aboutScreen = new AboutScreen(this);
            modeSelectScreen = new ModeSelectScreen(this);
         
            this.logoScreen = new LogoScreen(this);
            // Built now, but shown only when the logo timer calls showSplash.
            this.splashScreen = new SplashScreen(this);

            // The logo screen goes up first. Its showNotify starts a two-second timer that leads
            // to showSplash.
            this.logoScreen.setFullScreenMode(true);
            display.setCurrent(this.logoScreen);
        } catch (Exception e) {
        }
    }

    public void pauseApp() {
    }

    /**
     * Calls notifyDestroyed itself, so commandAction and GameScreen.quitGame end the app through
     * this method.
     */
    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    public void commandAction(Command command, Displayable displayable) {
        // Only EXIT-type commands are handled; any other command is ignored.
        if (command.getCommandType() == Command.EXIT) {
            destroyApp(true);
            notifyDestroyed();
        }
    }

    public void startApp() {
    }

    /**
     * Each instruction screen is built once and reused until clearScreens drops it; full-screen
     * mode is applied again on each show.
     */
    public void showLevel1Instruction() {

        if (level1Instruction == null) {
            level1Instruction = new Level1InstructionScreen(display, this);

        }
        level1Instruction.setFullScreenMode(true);

        display.setCurrent(level1Instruction);
    }

    public void showLevel2Instruction() {
        if (level2Instruction == null) {
            level2Instruction = new InstructionScreen(display, this);
        }
        level2Instruction.setFullScreenMode(true);
        display.setCurrent(level2Instruction);
    }

    public void showLevel3Instruction() {
        if (level3Instruction == null) {
            level3Instruction = new Level3InstructionScreen(display, this);
        }
        level3Instruction.setFullScreenMode(true);
        display.setCurrent(level3Instruction);
    }

    /**
     * This shares infoScreen with showAbout. setText replaces whichever text was shown last.
     */
    public void showPrivacyPolicy() {
        if (infoScreen == null) {
            infoScreen = new ScrollingTextScreen(this, "INFO", this);
        }
        infoScreen.setText("Privacy Policy \n"
                + " what information do we collect? \n We collect information from you when you complete your game we take your name for displaying score by your name."
                + "\n What do we use information for?\n We use information only for saving the score of user by his name \n "
                + " How do we protect your information?\n"
                + "  Even though we only take user\ufffds name then too we take variety of measures to"
                + " protect the information of user\n"
                + " Do we use cookies?\n"
                + " No, we do not use cookies\n"
                + "Do we disclose information to outside parties?\n"
                + " No we don\ufffdt sell, trade or otherwise transfer to outside parties your personally identifiable information.\n"
                + "This does not include trusted third parties who assist us in operating our website, conducting our business, or serving you so long as those parties agree to keep this information confidential.We may also release your information when we believe such a release is appropriate to comply with the law, enforce our company policies, and protect ours or others rights, property or safety.\n"
                + "However non personally identifiable visitor information may be provided to other parties for marketing, advertising or other uses.\n"
                + "Third Party Links\n"
                + "Occasionally, at our discretion, we may include, advertise or offer third party products or services in our apps/ games. These parties have separate and independent privacy policies. We therefore have no responsibility or liability for the content and activities of these parties. Nonetheless, we seek to protect integrity of our site and welcome any feedback about these parties.\n"
                + "Online (game/ app) privacy policy only\n"
                + "This privacy policy applies only to information collected through our games/apps and not to information collected offline or through any other source.\n"
                + "Terms and Conditions.\n"
                + "Please also visit our terms and conditions section establishing the use, disclaimers and limitations of liability governing the use of our website at www.northwind.example  \n"
                + "Your consent\n"
                + " By downloading our app/ game on your handset you consent to our Privacy Policy.\n"
                + "Changes to our privacy policy.\n"
                + "If we decide to change our privacy policy, we will post those changes on these pages.\n"
                + "These policies were last modified on 8/03/13\n"
                + "Contacting Us\n"
                + "If there are any questions regarding privacy policies you may contact us using the information below.\n"
                + "Northwind Games \n"
                + "1st floor 1 Sample Road, Example City.\n"                
                + "Cont: +00- 000-0000000, 000\n"
                + "Email: ceo@northwind.example\n"
                + "Web: www.northwind.example ");
        display.setCurrent(infoScreen);
    }

    /**
     * splashScreen is only set in the constructor, so this needs that constructor to have run to the
     * end.
     */
    public void showSplash() {
        splashScreen.setFullScreenMode(true);
        display.setCurrent(splashScreen);
    }

    public void showAbout() {
        if (infoScreen == null) {
            infoScreen = new ScrollingTextScreen(this, "INFO", this);
        }
        infoScreen.setText("Enjoy with the simple but exciting game of Bottles Shooter. CopyRight 2013 Northwind Games Division of Northwind Training Example City For more details please contact us at www.northwind.example  Bottles Shooter Version 1.0.0");
        display.setCurrent(infoScreen);
    }

    public boolean isSoundEnabled() {
        return this.soundEnabled;
    }

    public void setSoundEnabled(boolean active) {
        soundEnabled = active;

    }

    /**
     * Only drops references and stops no thread or timer; a running screen is stopped by its own
     * code, as GameScreen.stopGame does before calling this.
     */
    public void clearScreens() {

        gameScreen = null;

        level2Instruction = null;

        level3Instruction = null;
        level1Game = null;
        level2Game = null;
        level3Game = null;
       
        level1Instruction = null;
        levelSelect = null;

        soundToggle = null;


    }

    /**
     * Builds the menu once per clear, with the Exit command wired to commandAction. startGame then
     * makes it current and starts a loop thread, and it does so on every call, cached screen or
     * new.
     */
    public void showMenu() {
        if (gameScreen == null) {
            gameScreen = new GameScreen(display, this);
            gameScreen.setFullScreenMode(true);
            Command exitCommand = new Command("Exit", Command.EXIT, 0);
            gameScreen.addCommand(exitCommand);
            gameScreen.setCommandListener(this);
        }
        gameScreen.startGame();
    }

    /**
     * start is called on every show, whether the screen is cached or newly built.
     */
    public void showLevelSelect() {
        if (levelSelect == null) {
            levelSelect = new LevelSelectScreen(display, this);
            levelSelect.setFullScreenMode(true);

        }
        levelSelect.start();
    }

    /**
     * The SoundToggleScreen is kept in soundToggle and gets the same Exit command as the menu.
     */
    public void showSoundToggle() {
        if (soundToggle == null) {
            soundToggle = new SoundToggleScreen(display, this);
            soundToggle.setFullScreenMode(true);
            Command exitCommand = new Command("Exit", Command.EXIT, 0);
            soundToggle.addCommand(exitCommand);
            soundToggle.setCommandListener(this);
        }
        soundToggle.start();

    }

    /**
     * Only a newly built screen is made current; if level1Game already exists this does nothing,
     * which is why callers run clearScreens first.
     */
    public void playLevel1() {

        if (level1Game == null) {
            level1Game = new GameScreen2(display, this);

            display.setCurrent(level1Game);


        }
    }

    public void playLevel2() {

        if (level2Game == null) {

            level2Game = new BottleGameCanvas2(display, this);

            display.setCurrent(level2Game);


        }
    }

    public void playLevel3() {
        if (level3Game == null) {
            level3Game = new BottleGameCanvas(display, this);

            display.setCurrent(level3Game);


        }
    }
}
