/*
 * Shows one full-screen instruction image loaded at construction; any tap opens the result screen.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class InstructionCanvas extends Canvas {
	Display display;
	Main midlet; 
	Image instructionImage;

	public InstructionCanvas(Display display, Main midlet) {
		this.display = display;
		this.midlet = midlet;
		{
			try {
				instructionImage = Image
						.createImage("/level-3_-Instruction.jpg");

			} catch (IOException e) {
				e.printStackTrace();
			}


		}
	}

	
	/**
	 * resetScreens must come first, because playLevel3 makes its canvas current only when that
	 * field is null.
	 */
	protected void pointerPressed(int pointerX, int pointerY) {

			midlet.resetScreens();
			midlet.playLevel3();
		}

	protected void paint(Graphics g) {
		g.drawImage(instructionImage, 0, 0, 0);

	}

}
