/*
 * Points BufferedCanvas at an image through bufferGraphics, so redraw can be checked without a
 * window.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class BufferedCanvasTest {

    @Test
    void redrawPaintsBackgroundAndOneThickLine() {
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        BufferedCanvas canvas = new BufferedCanvas(Color.blue, 40, 40, 5, 20, 35, 20, 5);
        canvas.bufferGraphics = image.getGraphics();
        canvas.redraw();

        // The image starts black, so white means redraw painted the background. A 5-pixel line at
        // y 20 covers y 18 and 22 but not 15 or 25, and x 39 is past its end.
        assertEquals(Color.blue, Ink.at(image, 20, 18));
        assertEquals(Color.blue, Ink.at(image, 20, 22));
        assertEquals(Color.white, Ink.at(image, 20, 15));
        assertEquals(Color.white, Ink.at(image, 20, 25));
        assertEquals(Color.white, Ink.at(image, 39, 20));
    }
}
