import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

    /**
     * InstructionScreen displays the game instructions for level 2.
     */
    public final class InstructionScreen extends Canvas  {
        /**
         * Shows one instruction image. A tap anywhere leaves the screen.
         */
        private BottlesShooter game;
        private Image instructionImage;
        /**
         * Creates an instruction screen for displaying level 2 instructions.
         * 
         * @param game Main game instance for navigation
         */
        public InstructionScreen(Display display,BottlesShooter game) {

            this.game = game;
            try {
                instructionImage = Image.createImage("/level-2_-Instruction.png");
            } catch (IOException ioEx) {
                ioEx.printStackTrace();
            }
        }

        /**
         * There is no hit area, so any tap clears the screens and starts level 2.
         */
        protected final void pointerPressed(int x, int y) {
             game.clearScreens();
             game.playLevel2();
        }

        protected final void paint(Graphics g) {
            // Anchor 0 is treated as TOP | LEFT, so the image fills from the top-left corner.
            g.drawImage(instructionImage, 0, 0, 0);
        }
    }
