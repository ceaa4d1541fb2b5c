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
    /**
     * Face 0 is FACE_SYSTEM and size 8 is SIZE_SMALL. Style 1 is bold, 0 is plain and 2 is italic.
     */
    private final Font boldFont = Font.getFont(0, 1, 8);
    private final Font oldFont = Font.getFont(0, 0, 8);
    private final Font italicFont = Font.getFont(0, 2, 8);

    public ModeSelectScreen(BottlesShooter midlet) {

        this.midlet = midlet;

        try {
            backgroundImage = Image.createImage("/bg.jpg");
            backButtonImage = Image.createImage("/back.png");
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * The back-button area is x 202..240, y 366..400, around the image drawn at (210, 370). Taps
     * elsewhere are ignored.
     */
    protected final void pointerPressed(int x, int y) {
        if (x >= 202 && x <= 240 && y >= 366 && x >= 202 && x <= 240 && y <= 400) {
            System.out.println(x + "," + y);
            midlet.clearScreens();
            midlet.showMenu();
        }
    }

    /**
     * Only the background and the back button are drawn.
     */
    protected final void paint(Graphics g) {
        g.drawImage(backgroundImage, 0, 0, 0);
        g.drawImage(backButtonImage, 210, 370, 0);

        g.setFont(italicFont);
        g.setColor(0, 255, 0);
    }
}
