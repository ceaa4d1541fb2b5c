/*
 * Draws a fixed about page (background, logo, back button and lines of text at absolute pixel
 * positions) and returns to the main menu when the back button is tapped. The three images are
 * loaded once in the constructor and read by each paint. A tap in the button area hands control
 * back to the BottlesShooter midlet through clearScreens and then showMenu.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * About screen with the game description, copyright and disclaimer.
 */
public final class AboutScreen extends Canvas {

    private Image logoImage;
    private Image backgroundImage;
    private Image backButtonImage;
    /**
     * Midlet that owns the screens; this class uses it only to go back to the menu.
     */
    private BottlesShooter midlet;
    
    /**
     * Both fonts are fetched once and swapped in paint, so headings are bold and body lines
     * italic.
     */
    private final Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    private final Font italicFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_SMALL);
    
    public AboutScreen(BottlesShooter midlet) {
        
        this.midlet = midlet;

        // If one image fails to load, it and every image after it stay null; the exception is only
        // printed.
        try {
            backgroundImage = Image.createImage("/bg.jpg");
            logoImage = Image.createImage("/logo.png");
            backButtonImage = Image.createImage("/back.png");
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * The back-button area is x 202..240, y 260..320, around the image drawn at (210, 290).
     * clearScreens runs first so showMenu builds a new menu.
     */
    protected final void pointerPressed(int x, int y) {
        
      if(x>=202 && x<=240 && y>=260 && x>=202 && x<=240 && y<=320)
            {
           
          System.out.println("pointerX"+x+"pointerY"+y);
           midlet.clearScreens();
           midlet.showMenu();
       
       
    }
        
    }

    protected final void paint(Graphics g) {
        // The background is drawn first at the top-left, so the logo, button and text painted
        // after it appear on top.
        g.drawImage(backgroundImage, 0, 0, 0);
        g.drawImage(logoImage, 60, 82, 0);
        g.drawImage(backButtonImage, 210, 290, 0);
        g.setFont(boldFont);
		g.setColor(255,255,255);
		 g.drawString("Description:",60,35,0);
      g.setFont( italicFont);
		// Body lines step down 15 pixels apart, from y 55 to y 305; anchor 0 is treated as
		// top-left.
		g.drawString("Enjoy with the simple but exciting",18,55,0);
		g.drawString("Bottle Shooter",20,70,0);
		g.setFont(boldFont);
		g.drawString("Copyright 2013",20,110,0);
		g.drawString("Northwind Games",20,125,0);
		g.setFont(italicFont);
		g.drawString("Division of Northwind Training",20,140,0);
		g.drawString("Example City",20,155,0);
		g.drawString("For more details please contact us",20,170,0);
                 g.drawString("at gplay@northwind.example",20,185,0);
		g.drawString("version 1.0.0 ",20,200,0);
                g.setFont(boldFont);
		g.drawString("Disclaimer:",20,215,0);
                g.setFont(italicFont);
		g.drawString("This application is purely for fun",20,230,0);
		g.drawString("& Entertainment. ",20,245,0);
		g.drawString("Any resemblances with our",20,260,0);
		g.drawString(" application should be considered",18,275,0);
		g.drawString("as merely coincident and ",20,290,0);
		g.drawString("unintentional.",20,305,0);

    }
    
}
