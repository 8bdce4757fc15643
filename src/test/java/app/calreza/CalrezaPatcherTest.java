/*
 * Tests CalrezaPatcher. ensureKdiffInstalled answers false while the plugin is not loaded and
 * starts an install. The start time is set at once, and the install's failure time and error
 * message are recorded after the main looper runs. A later call keeps the first start time and
 * leaves the stored error alone. applyPatch answers -1 for an algorithm other than its own without
 * starting anything.
 */
package app.calreza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalrezaPatcherTest {

    @Test
    public void pluginNotLoadedStartsTheInstallAndKeepsTheFirstFailure() {
        CalrezaPatcher patcher = new CalrezaPatcher();
        // False because the plugin is not loaded; this first call also records the start time.
        assertFalse(patcher.ensureKdiffInstalled());
        Long start = patcher.getStartTime();
        assertNotNull(start);
        // The install task reports on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        // No plugin server here: the install fails and its message is kept.
        assertNotNull(patcher.getFailedTime());
        String firstError = patcher.getErrorMsg();
        assertNotNull(firstError);
        assertNull(patcher.getInstalledTime());

        // Replacing the message shows that the second call does not overwrite it.
        patcher.setErrorMsg("later");
        assertFalse(patcher.ensureKdiffInstalled());
        // The start time is unchanged, so the second call does not restart the install.
        assertEquals(start, patcher.getStartTime());
        assertEquals("later", patcher.getErrorMsg());
    }

    @Test
    public void applyPatchRefusesOtherAlgorithms() {
        CalrezaPatcher patcher = new CalrezaPatcher();
        // bsdiff is refused with -1 and no install is started, so there is no start time.
        assertEquals(-1, patcher.applyPatch("bsdiff", "a", "b", "c"));
        assertNull(patcher.getStartTime());
    }
}
