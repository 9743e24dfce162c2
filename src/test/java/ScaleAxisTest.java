/*
 * Draws ScaleAxis into a shared 200 by 160 image through its bufferGraphics and checks single
 * pixels for the axis line, the ticks and the gaps between them, plus some label ink. Mode -2
 * gives a horizontal axis and -1 a vertical one; the offsets place the line.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class ScaleAxisTest {

    private final BufferedImage image = new BufferedImage(200, 160, BufferedImage.TYPE_INT_RGB);

    private ScaleAxis axis(int width, int height, int mode, double offsetX, double offsetY) {
        ScaleAxis axis = new ScaleAxis(Color.black, width, height, 4.0, 0, 10, mode, Color.red, 1.0, offsetX, offsetY);
        axis.bufferGraphics = image.getGraphics();
        return axis;
    }

    @Test
    void horizontalAxisHasTicksAndLabels() {
        ScaleAxis axis = axis(200, 50, -2, 10.0, 5.0);
        axis.configure(0, 10, 1);

        // axis line at y 5 from x 10 to 190, a tick every 18 pixels below it
        assertEquals(Color.black, Ink.at(image, 100, 5));
        // The range 0 to 10 in steps of 1 gives 11 labels and 10 gaps over 180 pixels, so ticks
        // fall at x 10, 28, 46 and so on.
        assertEquals(Color.black, Ink.at(image, 10, 7));
        assertEquals(Color.black, Ink.at(image, 28, 7));
        // The fresh image is black, so white in a gap shows the axis fills its area white before
        // drawing.
        assertEquals(Color.white, Ink.at(image, 19, 7));
        assertTrue(Ink.count(image, 0, 12, 200, 50) > 0, "labels");
    }

    @Test
    void verticalAxisHasTicksAndLabels() {
        ScaleAxis axis = axis(80, 160, -1, 0.0, 10.0);
        axis.configure(0, 1, 0.25);

        // axis line at x 79 from y 150 to 10, a tick every 35 pixels left of it
        assertEquals(Color.black, Ink.at(image, 79, 100));
        // From y 150 up to 10 is 140 pixels. Five labels (0 to 1 in steps of 0.25) give four gaps
        // of 35, so ticks fall at 150, 115, 80, 45 and 10.
        assertEquals(Color.black, Ink.at(image, 77, 80));
        assertEquals(Color.black, Ink.at(image, 77, 115));
        assertEquals(Color.white, Ink.at(image, 77, 97));
        assertTrue(Ink.count(image, 0, 0, 70, 160) > 0, "labels");
    }

    @Test
    void descendingAxisKeepsItsLastTick() {
        ScaleAxis axis = axis(200, 50, -2, 10.0, 5.0);
        axis.configure(0.3, 0, -0.1);

        // four labels 0.3 to 0, so a tick every 60 pixels
        assertEquals(Color.black, Ink.at(image, 70, 7));
        // The ticks fall at x 10, 70, 130 and 190; the one at the far end, for value 0, must be
        // drawn.
        assertEquals(Color.black, Ink.at(image, 190, 7));
    }

    @Test
    void refusesBadRangesAndDrawsAgainAfterwards() {
        ScaleAxis axis = axis(200, 50, -2, 10.0, 5.0);
        // These three are refused: a zero step, a falling range with a positive step, and a rising
        // range with a negative step.
        assertThrows(IllegalArgumentException.class, () -> axis.configure(0, 10, 0));
        assertThrows(IllegalArgumentException.class, () -> axis.configure(10, 0, 1));
        assertThrows(IllegalArgumentException.class, () -> axis.configure(0, 10, -1));

        // A valid range drawn after the refused calls shows they left the axis usable.
        axis.configure(0, 10, 1);
        assertEquals(Color.black, Ink.at(image, 100, 5));
    }
}
