import java.util.TimerTask;

final class ChallengeTask extends TimerTask {

 
	private final BottleGameCanvas2 game;

	/**
	 * Counts timeLimit down, mirroring it into secondsLeft, and flags game over at 0. The next tick
	 * cancels the timer and stops the game.
	 */
	public final void run() {
		if (this.game.timeLimit > 0) {
			System.out.println("Value : " + game.timeLimit--);
                        this.game.secondsLeft = this.game.timeLimit;
			if (this.game.timeLimit == 0) {
				BottleGameCanvas2.setGameOver(this.game, true);
			}
		} else {
			System.out.println("Timer Finished");
			BottleGameCanvas2.getTimer(this.game).cancel();
			this.game.stopGame();
			System.out.println("Game Finished");
		}
	}

	ChallengeTask(BottleGameCanvas2 g) {
		this.game = g;
	}
}
