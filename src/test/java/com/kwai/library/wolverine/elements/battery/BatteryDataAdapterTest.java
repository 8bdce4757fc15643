/*
 * Follows a BatteryDataAdapter through start, a battery broadcast, stop and a failing asynchronous
 * refresh. start must register the adapter's listener with the process-wide BatteryStatusMonitor
 * and queue its refresh task on a started schedule handler. A broadcast then updates the adapter's
 * status, and stop must undo all three. A task passed to scheduleAsync that throws must end up
 * logged under the PerfLogger tag rather than escaping.
 */
package com.kwai.library.wolverine.elements.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.kwai.library.wolverine.elements.battery.helper.BatteryStatus;
import com.kwai.library.wolverine.elements.battery.helper.BatteryStatusMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BatteryDataAdapterTest {

    @Test
    public void startListensAndRefreshesStopUndoesItAndFailedRefreshIsLogged() {
        BatteryDataAdapter adapter = new BatteryDataAdapter(1000, true);
        adapter.start();
        assertTrue(BatteryStatusMonitor.listeners.contains(adapter.batteryListener));
        assertTrue(adapter.scheduleHandler.actionQueue.actions.contains(adapter.refreshTask));
        assertTrue(adapter.scheduleHandler.started);

        // The process-wide battery receiver hands a new status on to the started adapter.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // Broadcasts are delivered on the main looper, so it must be idled before the status is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BatteryStatus.CHARGING, adapter.getBatteryStatus());

        adapter.stop();
        assertFalse(BatteryStatusMonitor.listeners.contains(adapter.batteryListener));
        // stop empties the handler's action queue, so the refresh task can no longer fire.
        assertTrue(adapter.scheduleHandler.actionQueue.actions.isEmpty());
        assertFalse(adapter.scheduleHandler.started);

        adapter.scheduleAsync(() -> {
            throw new IllegalStateException("no battery");
        });
        // The main looper is idled first, so any work posted to it has run before the logs are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The matching entry must have the message asyncUpdate and carry the thrown
        // IllegalStateException.
        assertTrue(ShadowLog.getLogsForTag("PerfLogger").stream()
                .anyMatch(log -> "asyncUpdate".equals(log.msg) && log.throwable instanceof IllegalStateException));
    }
}
