import java.util.TimerTask;

/**
 * Counts 60 ticks into game.shots, flags game over at zero, then cancels and stops on the next
 * tick.
 */
class SessionTimerTask extends TimerTask 
{
	int remaining;
	final BottleGameCanvas2 game;
	SessionTimerTask(BottleGameCanvas2 game){
		this.game = game;
		remaining = 60;
	}
	
	public void run() {
		if(remaining > 0)
		{
			System.out.println("Value : " + remaining--);
			// Stores the value after decrement, so the first tick sets 59.
			game.shots = remaining;
			if(remaining == 0)
			{
				game.setGameOverShown(true);
				
			}
		}
		else
		{
			System.out.println("Timer Finished");
			game.getCountdownTimer().cancel();
			game.stopGame();
			System.out.println("Game Finished");
		}
		
	}
	
}
