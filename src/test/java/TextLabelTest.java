/*
 * Checks that TextLabel.setText draws at once into bufferGraphics, and that text too wide for the
 * label leaves ink inside its 60-pixel width and none past it.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class TextLabelTest {

    @Test
    void setTextDrawsTooWideTextInAFontThatFits() {
        BufferedImage image = Ink.white(300, 30);
        TextLabel label = new TextLabel("", 60, 30, 0);
        label.bufferGraphics = image.getGraphics();

        label.setText("A text far too wide for this label");

        assertTrue(Ink.count(image, 0, 0, 60, 30) > 0, "text drawn");
        assertEquals(0, Ink.count(image, 60, 0, 300, 30), "ink past the label's width");
    }
}
