import java.util.TimerTask;

final class TargetTask
        extends TimerTask {

    private final LevelSelectScreen game;

    /**
     * The three flags are checked in order 1, 2, 3, and only the first one set picks its level.
     */
    public final void run() {
        if (this.game.level1Done) {
            LevelSelectScreen.stopAndChoose1(this.game);
        }
        else if (this.game.level2Done) {
            LevelSelectScreen.stopAndChoose2(this.game);
        }
        else if (this.game.level3Done) {
            LevelSelectScreen.stopAndChoose3(this.game);
        }
    }

    TargetTask(LevelSelectScreen g) {
        this.game = g;
    }
}
