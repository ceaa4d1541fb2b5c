import java.util.TimerTask;

final class CountdownTask extends TimerTask {

    private final GameScreen2 game;

    /**
     * Each tick decrements timeLimit, copies it into secondsLeft and flags game over when it hits 0.
     * With 3, secondsLeft goes 2, 1, 0 and the fourth tick ends the game.
     */
    public final void run() {
        if (this.game.timeLimit > 0) {
            System.out.println("Value : " + game.timeLimit--);
            this.game.secondsLeft = this.game.timeLimit;
            if (this.game.timeLimit == 0) {
                GameScreen2.setGameOver(this.game, true);
            }
        } else {
            System.out.println("Timer Finished");
            GameScreen2.getTimer(this.game).cancel();
            this.game.endGame();
            System.out.println("Game Finished");
        }
    }

    CountdownTask(GameScreen2 g) {
        this.game = g;
    }
}
