import java.util.Random;

public final class BoundedRandom
        extends Random {

    /**
     * next(15) yields 0 to 32767; with high under 30 this never returns.
     */
    public final int nextInRange(int low, int high) {
       System.out.println("inside ramdom number");
      int r=super.next(15);
       // draws again until the value lies between 30 and high
       while (r < 30 || r> high) {
        	r=super.next(15);
        	
        }
     
       return r;
        
    }
}
