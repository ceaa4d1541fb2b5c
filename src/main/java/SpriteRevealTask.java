import java.util.TimerTask;

/**
 * Makes the four second-row sprites visible once while a delay is pending, then clears the flag.
 */
class SpriteRevealTask extends TimerTask 
{
	int count;
	final BottleGameCanvas3 game;
	SpriteRevealTask(BottleGameCanvas3 game){
		this.game = game;
		count = 3;
	}
	
	public void run() {
		// count only drops on each run for logging; it never ends the task.
		System.out.println(count--);
		if (BottleGameCanvas3.getDelayPending(game)) {
			showSprites();
			BottleGameCanvas3.setDelayPending(game, false);
			
		}
		
	}
	
	private void showSprites() {
		for (int i = 0; i < 4; ++i) {
			BottleGameCanvas3.getSecondRow(game)[i].setVisible(true);
		}
	}
	
}
