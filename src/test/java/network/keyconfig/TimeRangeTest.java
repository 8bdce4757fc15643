/*
 * Checks that a time range parsed from JSON includes both its start and its end, excludes 9 and 21
 * just outside them, and that a range whose start is after its end contains nothing.
 */
package network.keyconfig;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeRangeTest {

    @Test
    public void bothEndsAreInsideAndAReversedRangeHoldsNothing() {
        TimeRange range = new Gson().fromJson("{\"start\":10,\"end\":20}", TimeRange.class);
        assertTrue(range.contains(10) && range.contains(20));
        assertFalse(range.contains(9) || range.contains(21));
        assertFalse(new TimeRange(20, 10).contains(15));
    }
}
