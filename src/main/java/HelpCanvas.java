/*
 * Shows the game's help text over a background image and returns to the menu when the back button
 * in the lower right is tapped. The constructor loads both images once, paint draws them and six
 * fixed lines of green italic text on every repaint, and pointerPressed hands control back to Main
 * by resetting its screens and then showing the menu.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HelpCanvas extends Canvas{
	Image backgroundImage;
	Main main;
	private final Font boldFont = Font.getFont(Font.FONT_STATIC_TEXT,
							    	Font.STYLE_BOLD, Font.SIZE_SMALL);
	private final Font plainFont = Font.getFont(Font.FONT_STATIC_TEXT,
							    	Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private final Font italicFont = Font.getFont(Font.FONT_STATIC_TEXT,
									Font.STYLE_ITALIC, Font.SIZE_SMALL);
	private Image backButtonImage;
	
	public HelpCanvas(Display display, Main main)
	{
	this.main = main;
		try {
			// Both loads share one try, so if the background fails the back button is never
			// attempted; the error is only printed and the fields stay null.
			backgroundImage = Image.createImage("/bg.jpg");
			backButtonImage = Image.createImage("/back.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected void pointerPressed(int x, int y)
	{
		// The two tests together accept x 202 to 240 and y 366 to 400, a box around the back image
		// drawn at (210, 370): a tap at (220, 380) returns to the menu, while one at (220, 410)
		// fails the second test and does nothing.
		if (x >= 202 && x <= 240 && y >= 366) {
			if (x >= 202 && x <= 240 && y <= 400) {
				System.out.println(String.valueOf(x) + "," + String.valueOf(y));
				main.resetScreens();
				main.showMenu();
			}
		}
	}
	
	protected void paint(Graphics g)
	{
		// In MIDP an anchor of 0 means top-left, so the background starts at the corner.
		g.drawImage(backgroundImage, 0, 0, 0);
		g.drawImage(backButtonImage, 210, 370, Graphics.TOP | Graphics.LEFT);
		
		g.setFont(italicFont);
		g.setColor(0, 255, 0);
		
		
		// drawString does not wrap, so the text is split by hand into lines stepped about 15
		// pixels apart.
		g.drawString("To Shoot Empty Bottle and", 25, 47,
				Graphics.TOP | Graphics.LEFT);
		g.drawString("get score. if you will get more ", 20, 60,
				Graphics.TOP | Graphics.LEFT);
		g.drawString("point, you will go to next ", 20, 75,
				Graphics.TOP | Graphics.LEFT);
		g.drawString("level. if you will shoot ", 20, 90,
				Graphics.TOP | Graphics.LEFT);
		g.drawString("fill Bottle then you loss your ", 20, 105,
				Graphics.TOP | Graphics.LEFT);
		g.drawString("point ", 20, 120,
				Graphics.TOP | Graphics.LEFT);
		
		
		
	}

}
