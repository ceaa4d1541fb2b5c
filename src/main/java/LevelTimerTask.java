/*
 * Checks the shooting canvas's three hit flags in order and calls the leave method of the first
 * one that is set. The two-argument constructor ignores its second argument.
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
    	else if(canvas.level2Hit)
    	{
         canvas.returnToLevels();
        	
    	}
    	else if(canvas.level3Hit)
    	{
         canvas.returnToResults();
        	
    	}
    }

    LevelTimerTask( ShootingCanvas canvasParam, LevelTimerTask unused )
    {
        this( canvasParam );
    }
}
