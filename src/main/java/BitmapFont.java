import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Bitmap font renderer with variable-width character support.
 * Uses a sprite sheet for glyph rendering.
 */
public final class BitmapFont {

    /** Variable character widths for the bitmap font */
    private static byte[] mInfoCharWidth = new byte[]{
        4, 6, 7, 8, 9, 10, 3, 4, 4, 6, 9, 3, 5, 3, 5, 8, 5, 8, 8, 8, 8, 8, 8, 8, 8, 3, 3, 8, 8, 8, 9, 16, 10, 9, 9, 9, 
        8, 8, 10, 9, 3, 8, 9, 8, 12, 9, 10, 8, 10, 10, 8, 9, 9, 10, 13, 9, 9, 9, 5, 5, 5, 7, 9, 4, 8, 8, 7, 8, 8, 6, 8, 
        8, 3, 5, 7, 3, 11, 8, 8, 8, 8, 6, 7, 6, 8, 8, 12, 7, 8, 6, 6, 2, 6, 8
    };
    
    /** Standard line height for the bitmap font */
    private static int mInfoHeight = 14;
    
    /** Starting positions of characters in the sprite sheet */
    private static short[] mInfoOffsets;
    
    /** Sprite sheet images */
    private static Image[] mInfoImages;
    
    /** Width of space character */
    private static int mSpaceCharWidth = 4;
    
    /** Width of tab character */
    private static int mTabCharWidth = 8;

    /**
     * Initializes the bitmap font by loading sprite sheets and calculating character positions.
     * Must be called before using any font rendering methods.
     */
    public static void init() {
        // Calculate starting offset for each character in sprite sheet
        mInfoOffsets = new short[mInfoCharWidth.length];
        // These are prefix sums of the glyph widths, giving each glyph's x in the strip. For
        // example, offsets[0] = 0, offsets[1] = 4 and offsets[2] = 10.
        for (int i = 1; i < mInfoCharWidth.length; i++) {
            mInfoOffsets[i] = (short) (mInfoOffsets[i - 1] + mInfoCharWidth[i - 1]);
        }

        // Load sprite sheet images
        try {
            // Both slots load the same strip, so colour 1 and the default colour render
            // identically.
            mInfoImages = new Image[2];
            mInfoImages[0] = Image.createImage("/strip_14.png");
            mInfoImages[1] = Image.createImage("/strip_14.png");
        } catch (Exception exception) {
        }
    }

    /**
     * Returns the standard line height for the bitmap font.
     * 
     * @return Height in pixels
     */
    static int getLineHeight() {
        return mInfoHeight;
    }

    /**
     * Gets the width of a specific character.
     * 
     * @param ch Character to measure
     * @return Width in pixels
     */
    private static int getCharWidth(char ch) {
        // Printable ASCII characters use sprite sheet
        if (ch > ' ' && ch < '\u007F') {
            // Index 0 is '!'. The table covers the 94 characters from '!' to '~'.
            return mInfoCharWidth[ch - '!'];
        }
        if (ch == ' ') {
            return mSpaceCharWidth;
        }
        if (ch == '\t') {
            return mTabCharWidth;
        }
        // Newlines, other control characters and non-ASCII characters take no width.
        return 0; // Unsupported characters have zero width
    }

    /**
     * Calculates the total width of a string.
     * 
     * @param text String to measure
     * @return Total width in pixels
     */
    static int stringWidth(String text) {
        int totalWidth = 0;

        for (int i = 0; i < text.length(); i++) {
            totalWidth += getCharWidth(text.charAt(i));
        }

        return totalWidth;
    }

    /**
     * Renders text at specified position with alignment options.
     * 
     * @param g Graphics context
     * @param text String to render
     * @param x X position
     * @param y Y position
     * @param anchor Alignment anchor (LEFT, RIGHT, HCENTER, TOP, BOTTOM, VCENTER)
     * @param color Sprite sheet index (1 = second image, otherwise first)
     */
    static void drawText(Graphics g, String text, int x, int y, int anchor, int color) {
        // Decompose anchor flags
        int hAlign = 0;
        int vAlign = 0;
        
        // LEFT wins over RIGHT and HCENTER if several are set. An anchor of 0 leaves x and y
        // unchanged.
        if ((anchor & Graphics.LEFT) != 0) {
            hAlign = 1;
        } else if ((anchor & Graphics.RIGHT) != 0) {
            hAlign = 2;
        } else if ((anchor & Graphics.HCENTER) != 0) {
            hAlign = 3;
        }
        
        if ((anchor & Graphics.TOP) != 0) {
            vAlign = 1;
        } else if ((anchor & Graphics.BOTTOM) != 0) {
            vAlign = 2;
        } else if ((anchor & Graphics.VCENTER) != 0) {
            vAlign = 3;
        }
        
        // Adjust position based on horizontal alignment
        switch (hAlign) {
            default: break;
            // For RIGHT, x marks the right edge, so the whole width is subtracted.
            case 2:  x -= stringWidth(text); break;
            // For HCENTER, half the width is subtracted. For example, a 40 px string starts 20 px
            // left of x.
            case 3:  x -= stringWidth(text) / 2; break;
        }
        
        // Adjust position based on vertical alignment
        switch (vAlign) {
            default: break;
            case 2:  y -= mInfoHeight; break;
            // For VCENTER, half of the 14 px height is subtracted, which is 7 px.
            case 3:  y -= mInfoHeight / 2; break;
        }
        
        // After drawing, the clip is reset to a fixed 240 by 320 and not to whatever clip the
        // caller had.
        int currentX = x;
        
        // Render each character
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            
            // Advance position if character is not drawable
            if (ch <= ' ' || ch >= '\u007F') {
                // Spaces, tabs and other undrawable characters only move the pen.
                currentX += getCharWidth(ch);
            } else {
                // Clip to character boundaries and draw glyph
                g.setClip(currentX, y, mInfoCharWidth[ch - '!'], mInfoHeight);
                
                switch (color) {
                    default:
                        g.drawImage(mInfoImages[0], currentX - mInfoOffsets[ch - '!'], y, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 1:
                        g.drawImage(mInfoImages[1], currentX - mInfoOffsets[ch - '!'], y, Graphics.TOP | Graphics.LEFT);
                        break;
                }
                
                currentX += mInfoCharWidth[ch - '!'];
            }
        }
        
        // Restore clipping to full screen
        g.setClip(0, 0, 240, 320);
    }
}
