/*
 * Counts a 60-tick round for BottleGameCanvas3, marking it lost at zero and stopping the game on
 * each later run.
 */
import java.util.TimerTask;

class RoundTimerTask extends TimerTask 
{
	int remaining;
	final BottleGameCanvas3 game;
	RoundTimerTask(BottleGameCanvas3 game){
		this.game = game;
		remaining = 60;
	}
	
	public void run() {
		if(remaining > 0)
		{
			// The post-decrement prints the old value, so the first run prints 60 and stores 59.
			System.out.println("Value : " + remaining--);
			game.secondsLeft = remaining;
			if(remaining == 0)
			{
				BottleGameCanvas3.setLost(game, true);
			}
		}
		else
		{
			System.out.println("Timer Finished");
			game.stopGame();
			System.out.println("Game Finished");
		}
		
	}
	
}
