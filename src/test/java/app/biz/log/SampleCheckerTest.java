/*
 * Loops 50 times, so a rate that only sometimes sampled would very likely fail. The text "abc" and
 * the rate "0" must give false on every call, and "1" must give true on every call.
 */
package app.biz.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SampleCheckerTest {

    @Test
    public void textThatIsNoRateIsNeverSampledAndRateOneAlwaysIs() {
        for (int i = 0; i < 50; i++) {
            assertFalse(SampleChecker.isSampled("abc"));
            assertFalse(SampleChecker.isSampled("0"));
            assertTrue(SampleChecker.isSampled("1"));
        }
    }
}
