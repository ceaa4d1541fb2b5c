/*
 * Timer task that, on each run, checks the owner's three row-cleared flags and, for each flag set,
 * makes the five sprites of the matching row visible again and clears that flag. The counter is
 * only printed and decremented; nothing reads it.
 */
import java.util.TimerTask;

final class BlinkTask extends TimerTask {
    private int counter;
    
    private final GameScreen2 owner;
    
    private BlinkTask(GameScreen2 owner, byte dummy) {
        this.owner = owner;
        this.counter = 3; // Start from 3
    }
    
    public final void run() {
        System.out.println(counter--);

        
        if (GameScreen2.isRow1Cleared(owner)) {
            for (int i = 0; i < 5; i++) {
                GameScreen2.getSecondRow(owner)[i].setVisible(true);
            }
            // Clearing the flag means later runs leave this row alone until the flag is set again.
            GameScreen2.setRow1Cleared(owner, false);
        }
        if (GameScreen2.isRow2Cleared(owner)) {
            for (int i = 0; i < 5; i++) {
                GameScreen2.getThirdRow(owner)[i].setVisible(true);
            }
            GameScreen2.setRow2Cleared(owner, false);
        }
        if (GameScreen2.isRow3Cleared(owner)) {
            for (int i = 0; i < 5; i++) {
                GameScreen2.getFourthRow(owner)[i].setVisible(true);
            }
            GameScreen2.setRow3Cleared(owner, false);
        }        
    }

    BlinkTask(GameScreen2 owner) {
        this(owner, (byte) 0);
    }
}
