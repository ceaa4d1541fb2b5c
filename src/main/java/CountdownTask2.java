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
     * Each flag is checked in turn, so if several are set, several navigations run one after
     * another in this tick.
     */
    public final void run() {
        System.out.println(counter--);

        if (owner.playHit == true) {
            GameScreen.goToCountdownGame(owner);
        }
        
        if (owner.soundHit == true) {
            GameScreen.goToTrainingGame(owner);
        }
        
        if (owner.infoHit) {
               GameScreen.goToPrivacyPolicy(owner);
        }
        
        if (owner.aboutHit) {
               GameScreen.goToInfo(owner);
        }
        
        if (owner.exitHit) {
            GameScreen.quitGame(owner);
        }

        
    }

    CountdownTask2(GameScreen owner) {
        this(owner, (byte) 0);
    }
}
