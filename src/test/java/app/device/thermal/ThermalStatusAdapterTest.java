/*
 * Checks that ThermalStatusAdapter logs a thermal status change under the wpl_type_change_watcher
 * tag only between start and stop.
 */
package app.device.thermal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ThermalStatusAdapterTest {

    @Test
    public void aThermalChangeIsLoggedWhileStartedAndNotAfterStop() {
        PowerManager powerManager = (PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE);
        ThermalStatusAdapter adapter = new ThermalStatusAdapter();
        adapter.start();
        // After start, a status set on the PowerManager shadow reaches the adapter synchronously,
        // so the log can be checked straight away.
        shadowOf(powerManager).setCurrentThermalStatus(PowerManager.THERMAL_STATUS_SEVERE);
        long logged = ShadowLog.getLogsForTag("wpl_type_change_watcher").size();
        assertEquals(1, logged);
        assertTrue(ShadowLog.getLogsForTag("wpl_type_change_watcher").get(0).msg.contains("temperature"));

        adapter.stop();
        // After stop a further change adds no log line, so the count stays at 1.
        shadowOf(powerManager).setCurrentThermalStatus(PowerManager.THERMAL_STATUS_NONE);
        assertEquals(1, ShadowLog.getLogsForTag("wpl_type_change_watcher").size());
    }
}
