/*
 * Shows one full-screen instruction image for level two and starts that level on a tap; the
 * constructor loads the image once and paint draws it from the top-left corner.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Level2InstructionCanvas extends Canvas {

	Display display;
	Main main;
	Image instructionImage;
	
	public Level2InstructionCanvas(Display display, Main main)
	{
		super();
		
		this.display = display;
		this.main = main;
		
		try {
			instructionImage = Image.createImage("/level-2_-Instruction.jpg");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected void pointerPressed(int x, int y) {
		// No coordinates are checked, so a press anywhere resets Main's screens and plays level
		// two.
		main.resetScreens();
		main.playLevel2();
	}
	
	protected void paint(Graphics g)
	{
		g.drawImage(instructionImage,0,0,0);
	}	

}
