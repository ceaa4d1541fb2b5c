/*
 * Runs once, one second after a menu tap, on the Timer's thread. It prints and decrements a
 * counter that starts at 5, then checks the canvas's picked flags in order and calls the exit of
 * the first one that is set.
 */
import java.util.TimerTask;

class MenuTimerTask extends TimerTask {
    final MenuCanvas canvas;

    int remainingTicks;

    private MenuTimerTask( MenuCanvas canvas )
    {
        this.canvas = canvas;
        remainingTicks = 5;
    }

    public void run() {
        
        System.out.println( remainingTicks-- );
        
        
        if(canvas.playPicked)
    	{
        	 
        	MenuCanvas.runExitToLevel(canvas);
        	
    	}
    	else if(canvas.soundPicked)
    	{
    		MenuCanvas.runExitToOptions(canvas);
    		
    	}
    	else if(canvas.infoPicked)
    	{
    		MenuCanvas.runExitToHelp(canvas);
    		
    	}
    	else if(canvas.aboutPicked)
    	{
    		MenuCanvas.runExitToAbout(canvas);
    		
    	}
    	else if(canvas.exitPicked)
    	{
    		MenuCanvas.runExitGame(canvas);
    		
    	}
    	
        
        
    }

    /**
     * The second argument is ignored; this constructor lets MenuCanvas reach the private one.
     */
    MenuTimerTask( MenuCanvas canvas, MenuTimerTask unused )
    {
        this( canvas );
    }
}
