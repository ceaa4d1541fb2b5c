/*
 * Full-screen instruction page for level 1 that draws one image at the top-left and, on any tap,
 * clears the midlet's cached screens and starts level 1.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Level1InstructionScreen extends Canvas {

    private BottlesShooter midlet;
    
    private Image instructionImage;
    
    public Level1InstructionScreen(Display display, BottlesShooter midlet) {
        this.midlet = midlet;
        
        try {
            // If the load fails, the exception is printed and instructionImage stays null.
            instructionImage = Image.createImage("/level-1_-Instruction.png");
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }
    
    /**
     * A tap anywhere leaves the instructions. clearScreens comes first because playLevel1
     * displays only a newly built screen.
     */
    protected final void pointerPressed(int x, int y) {
       
        midlet.clearScreens();
        midlet.playLevel1();
        
    }
    

    protected final void paint(Graphics g) {
        g.drawImage(instructionImage, 0, 0, 0);
       
        
    }

}
