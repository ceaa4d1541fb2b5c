import java.util.Random;

public final class BoundedRandom
        extends Random {

    /**
     * next(15) yields 0 to 32767; with high under low this never returns.
     */
    public final int nextInRange(int low, int high) {
       System.out.println("inside ramdom number");
      int r=super.next(15);
       // draws again until the value lies between low and high
       while (r < low || r> high) {
        	r=super.next(15);
        	
        }
     
       return r;
        
    }
}
