/*
 * Checks AfkDetectorHelper with the afk plugin absent: every query gives its inactive answer.
 */
package afk.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AfkDetectorHelperTest {

    @Test
    public void withoutTheAfkPluginTheUserIsNeverAway() {
        AfkDetectorHelper helper = AfkDetectorHelper.instance;
        assertFalse(helper.isPluginAvailable());
        assertEquals("no_afk", helper.getAfkLevel());
        assertFalse(helper.isAfkLevel("x"));
        assertFalse(helper.isAfkVideoPlay());
        // The away time is 0, and the level stream completes without emitting.
        assertEquals(0L, helper.getAfkTime(0L, 1000L));
        helper.observeAfkLevel().test().assertNoValues().assertComplete();
    }
}
