/*
 * Checks SortedStats results on small samples that are inserted out of order.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SortedStatsTest {

    private static SortedStats of(double... values) {
        SortedStats stats = new SortedStats();
        for (double v : values) stats.insertSorted(v);
        return stats;
    }

    @Test
    void evenCountGivesMinMaxMedianAndQuartiles() {
        SortedStats stats = of(3, 1, 4, 1, 5, 9, 2, 6);
        assertEquals(1.0, stats.getMin());
        assertEquals(9.0, stats.getMax());
        assertEquals(3.5, stats.getMedian());
        // Sorted, the values are 1,1,2,3,4,5,6,9. The halves 1,1,2,3 and 4,5,6,9 have middles 1.5
        // and 5.5. With the median 3.5 added to each half, the middles become 2 and 5.
        assertEquals(1.5, stats.getLowerQuartile(false));
        assertEquals(5.5, stats.getUpperQuartile(false));
        assertEquals(4.0, stats.getInterquartileRange(false));
        // the middle average joins both halves
        assertArrayEquals(new double[] {2.0, 5.0}, stats.getQuartiles(true));
    }

    @Test
    void oddCountSharesTheMiddleOnlyWhenAsked() {
        SortedStats stats = of(7, 3, 9, 1, 5);
        assertEquals(5.0, stats.getMedian());
        // Sorted, the values are 1,3,5,7,9. Without the middle value 5 the halves 1,3 and 7,9 give
        // 2 and 8; with it, 1,3,5 and 5,7,9 give 3 and 7.
        assertArrayEquals(new double[] {2.0, 8.0}, stats.getQuartiles(false));
        assertArrayEquals(new double[] {3.0, 7.0}, stats.getQuartiles(true));
    }

    @Test
    void fewerThanThreeNumbersGiveZeroQuartiles() {
        assertArrayEquals(new double[] {0.0, 0.0}, of(2, 8).getQuartiles(false));
    }
}
