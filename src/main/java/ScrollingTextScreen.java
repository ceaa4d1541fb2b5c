import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Full-screen text page that word-wraps its text with BitmapFont widths and scrolls it one line at
 * a time, using arrow taps or up/down game keys.
 */
public final class ScrollingTextScreen extends Canvas {
    // Screen configuration
    private String emptyMessage = "No Data ";
    private String title;
    
    // Text buffer for wrapped lines
    private String[] lines = { null, null, null, null, null };
    private int lineCount;
    private int firstVisibleLine;
    private int lastLine;
    private int shownLast;
    
    // Layout dimensions
    private int screenWidth;
    private int screenHeight;
    private int lineHeight;
    private int padding = 6;
    private int textColor[] = { 255, 255, 255 };
    
    // UI resources
    private Font font;
    private CommandListener listener;
    private javax.microedition.lcdui.Image background;
    private javax.microedition.lcdui.Image upArrow;
    private javax.microedition.lcdui.Image downArrow;
    private javax.microedition.lcdui.Image backImage;
    private BottlesShooter game;
    
    /**
     * Creates a scrolling text screen.
     * 
     * @param commandListener Command listener stored by the screen
     * @param title Text to display as the screen title
     * @param game The main game instance for state management
     */
    public ScrollingTextScreen(CommandListener commandListener, String title, BottlesShooter game) {
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        this.game = game;
        this.title = title;
        
        // Layout, wrapping and hit areas all assume a fixed 240 by 320 screen, whatever the real
        // canvas size is.
        this.screenWidth = 240;
        this.screenHeight = 320;
        
        // Line spacing is the system font height plus 6 px of padding, even though lines are drawn
        // with BitmapFont.
        lineHeight = font.getHeight() + padding;
        listener = commandListener;
        
        setFullScreenMode(true);
        
        try {
            background = javax.microedition.lcdui.Image.createImage("/bg.jpg");
            backImage = javax.microedition.lcdui.Image.createImage("/back.png");
        } catch (Exception e) {
            // Background optional - fallback to solid color
        }
        
        try {
            upArrow = javax.microedition.lcdui.Image.createImage("/Up-arrow.png");
            downArrow = javax.microedition.lcdui.Image.createImage("/Down-arrow.png");
        } catch (IOException ex) {
        }
    }
    
    /**
     * This does nothing, so only the listener passed to the constructor is kept.
     */
    public final void setCommandListener(CommandListener listener) {}
    
    public final void setTitle(String s) {
        title = s;
    }
    
    /**
     * Renders the text screen with background, title, and text lines.
     */
    public final void paint(Graphics g) {
        int y = 0;
        g.setFont(font);
        
        // Draw background
        if (background == null) {
            // With no background image the screen is filled with textColor, which is white.
            g.setColor(textColor[0], textColor[1], textColor[2]);
            g.fillRect(0, 0, screenWidth, screenHeight);
        } else {
            g.drawImage(background, 0, 0, Graphics.LEFT | Graphics.TOP);
            g.drawImage(backImage, 210, 290, Graphics.LEFT | Graphics.TOP);
        }
        
        // Draw scroll arrows
        g.drawImage(upArrow, 140, 280, 0);
        g.drawImage(downArrow, 40, 280, 0);
        
        // Draw title
        if (title != null) {
            BitmapFont.drawText(
                g, title, 
                (screenWidth - font.stringWidth(title)) / 2, 
                padding / 2, 
                Graphics.LEFT | Graphics.TOP, 
                1
            );
            
            // After a title the text starts below the 14 px bitmap line plus 3 px, and then 50 px
            // more are added.
            y = BitmapFont.getLineHeight() + padding / 2;
        }
        
        y += 50;
        
        if (lineCount == 0) {
            // No data message
            g.setColor(255, 255, 255);
            g.drawString(
                emptyMessage, 
                (screenWidth - font.stringWidth(emptyMessage)) / 2 - 20, 
                y + padding / 2, 
                Graphics.LEFT | Graphics.TOP
            );
        } else {
            // Draw text content
            g.setColor(255, 255, 255);
            int i = firstVisibleLine;
            int leftMargin = 20;
            
            // Drawing stops when the next line would come within 60 px of the bottom, which leaves
            // room for the arrows at y 280.
            while (i < lineCount && y + lineHeight < screenHeight - 60) {
                System.out.println("aform" + lines[i]);
                
                // Center high scores, left-align other content
                if (title == "HIGH SCORE") {
                    // The HCENTER | TOP anchor centres each line on half the canvas width.
                    BitmapFont.drawText(g, lines[i], getWidth() / 2, y - 7, Graphics.HCENTER | Graphics.TOP, 1);
                } else {
                    BitmapFont.drawText(g, lines[i], leftMargin, y - 7, Graphics.LEFT | Graphics.TOP, 1);
                }
                
                y += lineHeight;
                i++;
            }
            // shownLast is the index just past the last drawn line. Scrolling down uses it to tell
            // whether more text remains.
            shownLast = i;
        }
        
        g.setColor(0, 0, 0);
    }
    
    /**
     * Wraps input text to fit within screen width and populates the line buffer.
     * Handles word boundaries and preserves existing line breaks.
     */
    public final void setText(String text) {
        int wordLength = 0;
        firstVisibleLine = 0;
        lineCount = 0;
        lines[lineCount] = "";
        int lineWidth = 0;
        
        // The appended space makes the last word end at a delimiter, so the loop flushes it like
        // any other word.
        char[] chars = new StringBuffer().append(text).append(" ").toString().toCharArray();
        
        for (int i = 0; i < chars.length; i++) {
            // Accumulate characters until word boundary
            if (chars[i] == ' ' || chars[i] == '\n') {
                // The word is the wordLength characters just before the delimiter.
                String word = String.valueOf(chars, i - wordLength, wordLength);
                int w = BitmapFont.stringWidth(word);
                
                // Wrap to new line if word doesn't fit
                if (w > screenWidth - lineWidth - 20) {
                    lineWidth = 0;
                    lineCount++;
                    growLines(lineCount);
                    lines[lineCount] = "";
                }
                
                lines[lineCount] = new StringBuffer().append(lines[lineCount])
                    .append(word).append(" ").toString();
                // Each word adds 10 px on top of its own width to allow for the following space.
                lineWidth = lineWidth + w + 10;
                
                // Handle explicit line breaks
                if (chars[i] == '\n') {
                    lineWidth = 0;
                    lineCount++;
                    growLines(lineCount);
                    lines[lineCount] = "";
                }
                
                wordLength = 0;
            } else {
                wordLength++;
            }
        }
        
        // Ensure final line is counted
        if (lineWidth > 0) {
            lineCount++;
        }
        
        // This makes sure slot lineCount exists after the final increment.
        growLines(lineCount);
        lastLine = lineCount;
    }
    
    /**
     * Expands the lines array when it's full to accommodate more content.
     * 
     * @param num Current line count
     */
    private void growLines(int num) {
        // Growth happens only when num equals the length, so callers must advance the count by
        // exactly one between calls. The array grows by 5 slots each time.
        if (num == lines.length) {
            String tempLines[] = new String[lines.length + 5];
            System.arraycopy(lines, 0, tempLines, 0, lines.length);
            lines = null;
            lines = tempLines;
            System.gc();
        }
    }
    
    /**
     * Handles touch/click input for scrolling text and navigation.
     * Scroll up/down arrows are defined by x,y coordinates.
     */
    public final void pointerPressed(int x, int y) {
        System.out.println("Info X" + x + "Info Y" + y);
        
        // Down arrow - scroll down
        if (x > 35 && x < 75 && y > 260 && y < 320) {
            // Scrolling down is allowed only while there are lines beyond the last one drawn.
            if (lastLine > shownLast) {
                firstVisibleLine++;
            }
        }
        // Up arrow - scroll up
        else if (x > 140 && x < 175 && y > 260 && y < 320) {
            if (firstVisibleLine > 0) {
                firstVisibleLine--;
            }
        }
        
        // Back button
        if (x >= 202 && x <= 240 && y >= 280 && x >= 202 && x <= 240 && y <= 320) {
            System.out.println("pointerX" + x + "pointerY" + y);
            this.game.clearScreens();
            this.game.showMenu();
        }
        
        // Any tap repaints, even one that misses every area.
        repaint();
    }
    
    /**
     * Handles keyboard input for scrolling (game keys).
     */
    public final void keyPressed(int key) {
        // Scroll down
        if (getGameAction(key) == DOWN) {
            if (lastLine > shownLast) {
                firstVisibleLine++;
            }
        }
        // Scroll up
        else if (getGameAction(key) == UP && firstVisibleLine > 0) {
            firstVisibleLine--;
        }
        repaint();
    }
    
    public final void showNotify() {
        repaint();
    }
}
