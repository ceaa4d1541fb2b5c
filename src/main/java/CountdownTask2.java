import java.util.TimerTask;

// Timer task that runs the menu action chosen on the game screen
final class CountdownTask2 extends TimerTask {
    /**
     * The counter is only printed and decremented. It drives no decision.
     */
    private int counter;
    
    private final GameScreen owner;
    
    private CountdownTask2(GameScreen owner, byte dummy) {
        this.owner = owner;
        this.counter = 5; // Start from 5
    }
    
    /**
     * The flags are checked in turn and only the first one set leads anywhere, so one tick makes
     * one navigation.
     */
    public final void run() {
        System.out.println(counter--);

        if (owner.playHit == true) {
            GameScreen.goToLevelSelect(owner);
        }
        
        else if (owner.soundHit == true) {
            GameScreen.goToSoundToggle(owner);
        }
        
        else if (owner.infoHit) {
               GameScreen.goToPrivacyPolicy(owner);
        }
        
        else if (owner.aboutHit) {
               GameScreen.goToAbout(owner);
        }
        
        else if (owner.exitHit) {
            GameScreen.quitGame(owner);
        }

        
    }

    CountdownTask2(GameScreen owner) {
        this(owner, (byte) 0);
    }
}
