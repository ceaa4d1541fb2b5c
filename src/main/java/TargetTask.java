import java.util.TimerTask;

final class TargetTask
        extends TimerTask {

    private final LevelSelectScreen game;

    /**
     * All three flags are checked on every run. When several are set, each matching stopAndChoose
     * runs, in order 1, 2, 3.
     */
    public final void run() {
        if (this.game.level1Done) {
            LevelSelectScreen.stopAndChoose1(this.game);
        }
        if (this.game.level2Done) {
            LevelSelectScreen.stopAndChoose2(this.game);
        }
        if (this.game.level3Done) {
            LevelSelectScreen.stopAndChoose3(this.game);
        }
    }

    TargetTask(LevelSelectScreen g) {
        this.game = g;
    }
}
