/*
 * Tests two parts of a PDF417 decoder. ValueCounter counts values and returns those seen most
 * often. LeftRightColumn is built on an a_2 made from a bit matrix and four result points, and
 * stores codewords by row.
 */
package pdf417;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.decoder.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueCounterTest {

    @Test
    public void mostFrequentValueWins() {
        ValueCounter counter = new ValueCounter();
        counter.increment(5);
        counter.increment(5);
        counter.increment(7);
        // 5 is counted twice and 7 once, so only 5 is returned.
        assertArrayEquals(new int[] {5}, counter.getMostFrequent());
    }

    @Test
    public void columnFindsNearestCodewordAndEmptyColumnHasNoBoundary() throws Exception {
        a_2 box = new a_2(new BitMatrix(10, 20), new ResultPoint(0, 2), new ResultPoint(0, 6),
                new ResultPoint(5, 2), new ResultPoint(5, 6));
        LeftRightColumn column = new LeftRightColumn(box, true);
        Codeword codeword = new Codeword(0, 3, 0, 4);
        column.setCodeword(4, codeword);
        // Only row 4 holds a codeword, so a lookup at row 2 finds it as the nearest filled row.
        assertSame(codeword, column.findNearestCodeword(2));
        // A column with no codewords has no boundary and gives null.
        assertNull(new LeftRightColumn(box, false).computeBoundary());
    }
}
