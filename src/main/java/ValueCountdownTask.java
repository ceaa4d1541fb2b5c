import java.util.TimerTask;

final class ValueCountdownTask extends TimerTask {
    
    private final BottleGameCanvas owner;
    
    private ValueCountdownTask(BottleGameCanvas owner, byte dummy) {
        this.owner = owner;
    }
    
    public final void run() {
        // Each tick lowers timeLimit by one and copies it into secondsLeft. Reaching 0 sets game
        // over, and the following tick calls endGame. Starting from 3: 3→2, 2→1, 1→0 sets game
        // over, and the fourth tick ends the game.
        if (owner.timeLimit>0) {
            
              System.out.println("Value : " + owner.timeLimit--);
              owner.secondsLeft=owner.timeLimit;
              
              if(owner.timeLimit==0)
              { 
                BottleGameCanvas.setGameOver(owner, true);  
             }
        }
        else {
            System.out.println("Timer Finished");
            owner.endGame();
            System.out.println("Game Finished");
        }
    }

    ValueCountdownTask(BottleGameCanvas owner) {
        this(owner, (byte) 0);
    }
}
