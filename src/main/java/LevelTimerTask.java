/*
 * Checks the shooting canvas's three hit flags in order and calls the matching leave method for
 * each flag that is set, so more than one can fire in a single run. The two-argument constructor
 * ignores its second argument.
 */
import java.util.TimerTask;

class LevelTimerTask extends TimerTask {
    final ShootingCanvas canvas;

    

    private LevelTimerTask( ShootingCanvas canvasParam )
    {
        canvas = canvasParam;
    }

    public void run() {
        
    	if(canvas.level1Hit)
    	{
         canvas.returnToMenu();
        	
    	}
    	if(canvas.level2Hit)
    	{
         canvas.returnToLevels();
        	
    	}
    	if(canvas.level3Hit)
    	{
         canvas.returnToResults();
        	
    	}
    }

    LevelTimerTask( ShootingCanvas canvasParam, LevelTimerTask unused )
    {
        this( canvasParam );
    }
}
