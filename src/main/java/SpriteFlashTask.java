/*
 * Timer task that, when the owner's level-transition flag is set, makes the four alternative
 * target sprites visible and clears the flag. Later runs then do nothing until the flag is set
 * again. The counter is only printed.
 */
import java.util.TimerTask;

final class SpriteFlashTask extends TimerTask {
    private int counter;
    
    private final BottleGameCanvas owner;
    
    private SpriteFlashTask(BottleGameCanvas owner, byte dummy) {
        this.owner = owner;
        this.counter = 3; // Start from 3
    }
    
    public final void run()
    {
        System.out.println(counter--);

        // Show the alternative sprites again while a level advance is pending
        if (BottleGameCanvas.isLevelTransitioning(owner)) {
            for (int i = 0; i < 4; i++) {
                BottleGameCanvas.getAltTargets(owner)[i].setVisible(true);
            }
            BottleGameCanvas.setLevelTransitioning(owner, false);
        }
    }

    SpriteFlashTask(BottleGameCanvas owner) {
        this(owner, (byte) 0);
    }
}
