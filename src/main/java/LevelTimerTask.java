/*
 * Checks the shooting canvas's three hit flags in order and calls the open method of the first
 * one that is set. The two-argument constructor ignores its second argument.
 */
import java.util.TimerTask;

class LevelTimerTask extends TimerTask {
    final ShootingCanvas canvas;

    

    private LevelTimerTask( ShootingCanvas canvas )
    {
        this.canvas = canvas;
    }

    public void run() {
        
    	if(canvas.level1Hit)
    	{
         canvas.openLevel1();
        	
    	}
    	else if(canvas.level2Hit)
    	{
         canvas.openLevel2();
        	
    	}
    	else if(canvas.level3Hit)
    	{
         canvas.openLevel3();
        	
    	}
    }

    LevelTimerTask( ShootingCanvas canvas, LevelTimerTask unused )
    {
        this( canvas );
    }
}
