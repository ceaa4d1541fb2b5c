import java.util.TimerTask;

/**
 * Counts 60 ticks into game.secondsLeft, flags game over at zero, then cancels and stops on the
 * next tick.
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
			game.secondsLeft = remaining;
			if(remaining == 0)
			{
				BottleGameCanvas2.setGameOver(game, true);
				
			}
		}
		else
		{
			System.out.println("Timer Finished");
			BottleGameCanvas2.getTimer(game).cancel();
			game.stopGame();
			System.out.println("Game Finished");
		}
		
	}
	
}
