/*
 * Checks that WrappedLabel.redraw splits a long sentence over lines within its 100-pixel width,
 * drawing into a white image four times as wide.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class WrappedLabelTest {

    @Test
    void redrawWrapsLongTextWithinItsWidth() {
        BufferedImage image = Ink.white(400, 100);
        WrappedLabel label = new WrappedLabel(
                "the quick brown fox jumps over the lazy dog while the cat sleeps in the warm sun all day", 100, 100);
        label.bufferGraphics = image.getGraphics();
        label.redraw();

        // Counts which of the top four 25-pixel bands hold ink; more than one means the text
        // wrapped.
        int linesWithInk = 0;
        for (int line = 0; line < 4; line++) {
            if (Ink.count(image, 0, 25 * line, 100, 25 * line + 25) > 0) linesWithInk++;
        }
        assertTrue(linesWithInk > 1, "ink on " + linesWithInk + " line(s)");
        assertEquals(0, Ink.count(image, 100, 0, 400, 100), "ink past the label's width");
    }
}
