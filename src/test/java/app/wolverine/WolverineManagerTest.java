/*
 * Checks that WolverineManager.companion.getInstance returns the same object on repeated calls and
 * that each logInfo call writes one line under the tag "wolverine", formatted as key, a colon and
 * a space, then the value; ("fps", "59") becomes "fps: 59".
 */
package app.wolverine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WolverineManagerTest {

    @Test
    public void oneLazyManagerWritesEachLine() {
        WolverineManager first = WolverineManager.companion.getInstance();
        first.logInfo("fps", "60");
        WolverineManager second = WolverineManager.companion.getInstance();
        second.logInfo("fps", "59");
        assertSame(first, second);
        assertEquals(2, ShadowLog.getLogsForTag("wolverine").size());
        assertEquals("fps: 59", ShadowLog.getLogsForTag("wolverine").get(1).msg);
    }
}
