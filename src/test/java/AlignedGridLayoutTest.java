/*
 * Checks AlignedGridLayout on a two-by-two grid with a horizontal gap of 3 and a vertical gap of
 * 4. Canvases of known sizes are added in row order.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Rectangle;
import java.time.Duration;
import org.junit.jupiter.api.Test;

class AlignedGridLayoutTest {

    private static Canvas sized(int width, int height) {
        Canvas c = new Canvas();
        c.setSize(width, height);
        return c;
    }

    private static Panel grid(boolean stretch, Canvas... components) {
        Panel panel = new Panel(new AlignedGridLayout(2, 2, 3, 4, stretch, ""));
        for (Canvas c : components) panel.add(c);
        return panel;
    }

    @Test
    void laysOutColumnsAndRowsFromPreferredSizesWithGaps() {
        Canvas a = sized(30, 10), b = sized(20, 25), c = sized(40, 5);
        Panel panel = grid(false, a, b, c);
        // Preferred width is column 0's widest (a 30, c 40, so 40) plus 3 plus column 1's 20,
        // giving 63. Height is row 0's tallest, 25, plus 4 plus 5, giving 34.
        assertEquals(new Dimension(40 + 3 + 20, 25 + 4 + 5), panel.getPreferredSize());

        panel.setSize(63, 34);
        panel.doLayout();
        // Each cell takes its column's width and its row's height, so a fills 40 by 25 and b
        // starts at 40 + 3.
        assertEquals(new Rectangle(0, 0, 40, 25), a.getBounds());
        assertEquals(new Rectangle(43, 0, 20, 25), b.getBounds());
        assertEquals(new Rectangle(0, 29, 40, 5), c.getBounds());
    }

    @Test
    void stretchSharesTheExtraRoomOverColumnsAndRows() {
        Canvas a = sized(30, 10), b = sized(20, 25), c = sized(40, 5);
        Panel panel = grid(true, a, b, c);
        // Of the 3 extra pixels of width, 2 go to the first column and 1 to the second; the 2 of
        // height go 1 to each row.
        panel.setSize(63 + 3, 34 + 2);
        panel.doLayout();
        assertEquals(new Rectangle(0, 0, 42, 26), a.getBounds());
        assertEquals(new Rectangle(45, 0, 21, 26), b.getBounds());
        assertEquals(new Rectangle(0, 30, 42, 6), c.getBounds());
    }

    @Test
    void stretchOnAnEmptyContainerReturns() {
        Panel panel = new Panel(new AlignedGridLayout(0, 2, 3, 4, true, ""));
        panel.setSize(100, 100);
        // The preemptive timeout fails the test if layout of an empty stretched grid never
        // returns.
        assertTimeoutPreemptively(Duration.ofSeconds(5), panel::doLayout);
    }
}
