/*
 * Draws a fixed about page over a background image, with a logo, a back button and lines of
 * descriptive text in small system fonts. A tap inside the back button's area returns to a newly
 * built menu.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AboutCanvas extends Canvas {
	 Image logoImage,backgroundImage,backImage;
	
	 Main midlet;
	 private final Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
		private final Font plainFont= Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		private final Font italicFont= Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_SMALL);
		
	 
	/**
	 * display is not stored. A failed image load prints a trace and leaves that image and any
	 * later one null.
	 */
	public AboutCanvas(Display display, Main midlet) {
		this.midlet = midlet;
		  try {
		  backgroundImage = Image.createImage("/bg.jpg");
		  logoImage = Image.createImage("/logo.png");
		  backImage= Image.createImage("/back.png");
	                         
                } catch (IOException ioe) {
			ioe.printStackTrace();
		  }
	      }

protected void pointerPressed(int pointerX,int pointerY) {
	// The accepted area is x 202-240, y 366-400, which covers the back image drawn at (210, 370);
	// taps elsewhere do nothing. resetScreens makes showMenu build a fresh menu.
	if((pointerX>=202)&&(pointerX<=240)&&(pointerY>=366)&&(pointerX>=202)&&(pointerX<=240)&&(pointerY<=400)){
		System.out.println("pointerX"+pointerX+"pointerY"+pointerY);
    	midlet.resetScreens();
    	midlet.showMenu();
    }
  
}


/**
 * Anchor 0 is the top-left corner, so each image and string is placed by its top-left point. Text
 * lines are white and spaced 15 pixels apart.
 */
protected void paint(Graphics g) {
	g.drawImage(backgroundImage, 0,0, 0);
	g.drawImage(logoImage, 60, 82, 0);
	g.drawImage(backImage,210,370,0);

g.setFont(this.boldFont);
g.setColor(255,255,255);
g.drawString("Description:", 60,35,0 );
g.setFont(this.italicFont);
g.drawString("Enjoy with the simple but exciting",18,55,0 );
g.drawString("Bottle Shooter",20,70,0);
g.setFont(this.boldFont);
g.drawString("Copyright 2013" , 20, 110, 0);
g.drawString("Sample Studio" , 20, 125, 0);
g.setFont(this.italicFont);
g.drawString("Division of Sample Studio Academy" , 20, 140, 0);
g.drawString("Springfield,Exampleland" , 20, 155, 0);
g.drawString("For more details please contact us" , 20, 170, 0);
g.drawString("at contact@studio.example" , 20, 185, 0);
g.drawString("Version 1.0.0" , 20, 200, 0);
g.setFont(this.boldFont);
g.drawString("Disclaimer:" , 20, 215, 0); 
g.setFont(this.italicFont);
g.drawString("This application is purely for fun", 20, 230, 0);
g.drawString("& Entertainment. " , 20, 245, 0);
g.drawString("Any resemblances with our", 20, 260, 0);
g.drawString(" application should be considered", 18, 275, 0);
g.drawString("as merely coincidential and " , 20, 290, 0);
g.drawString("unintentional." , 20, 305, 0);

}


}
