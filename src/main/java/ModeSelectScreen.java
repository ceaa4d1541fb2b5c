/*
 * Draws a background and a back button; when the button area is tapped, it clears the midlet's
 * cached screens and shows the main menu.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Screen with a back button that returns to the main menu.
 */
public final class ModeSelectScreen extends Canvas {

    private Image backgroundImage;
    private Image backButtonImage;
    private BottlesShooter midlet;
    private final Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    private final Font plainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private final Font italicFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_SMALL);

    public ModeSelectScreen(BottlesShooter midlet) {

        this.midlet = midlet;

        // A failed load is only printed; the failing image and any after it stay null.
        try {
            backgroundImage = Image.createImage("/bg.jpg");
            backButtonImage = Image.createImage("/back.png");
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    protected final void pointerPressed(int x, int y) {
        // The hit area is x 202..240, y 366..400, around the button drawn at (210, 370); taps
        // elsewhere are ignored.
        if (x >= 202 && x <= 240 && y >= 366 && x >= 202 && x <= 240 && y <= 400) {
            System.out.println(x + "," + y);
            midlet.clearScreens();
            midlet.showMenu();
        }
    }

    protected final void paint(Graphics g) {
        // The background is drawn first at the top-left, so the back button draws over it.
        g.drawImage(backgroundImage, 0, 0, 0);
        g.drawImage(backButtonImage, 210, 370, 0);

        g.setFont(italicFont);
        g.setColor(0, 255, 0);
    }
}
