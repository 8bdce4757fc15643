/*
 * Covers two static helpers: BatteryUtil, which reads battery state, and LogUtil, which forwards
 * log lines to a replaceable logger. The battery test first checks the values given before any
 * context is set. It then sends a sticky battery broadcast, sets the context, collects, and
 * expects the values derived from that broadcast. The log test installs a list-backed logger and
 * expects only the line sent while logging is enabled.
 */
package com.kwai.kve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KveSupportTest {

    @Test
    public void batteryStateIsCollectedFromTheStickyBroadcast() {
        // Before setContext and collectBatteryInfo run, the getters give these defaults: level
        // 100, not charging and no power save.
        assertEquals(100, BatteryUtil.getBatteryLevel());
        assertFalse(BatteryUtil.isCharging());
        assertFalse(BatteryUtil.isPowerSaveMode());

        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 3).putExtra("scale", 4).putExtra("status", BatteryManager.BATTERY_STATUS_FULL));
        BatteryUtil.setContext(RuntimeEnvironment.getApplication());
        BatteryUtil.collectBatteryInfo();
        // The level is level over scale as a percent: 3 / 4 gives 75.
        assertEquals(75, BatteryUtil.getBatteryLevel());
        // Status FULL counts as charging, even though no plug extra is sent.
        assertTrue(BatteryUtil.isCharging());
        assertEquals(-1, BatteryUtil.getPlatformThermalState());
    }

    @Test
    public void logLinesReachTheLoggerWhileEnabled() {
        List<String> lines = new ArrayList<>();
        LogUtil.setLogger(new Logger() {
            @Override
            public void d(String tag, String message, Throwable throwable) {
                lines.add("d " + message);
            }

            @Override
            public void i(String tag, String message, Throwable throwable) {
                lines.add("i " + message);
            }

            @Override
            public void w(String tag, String message, Throwable throwable) {
                lines.add("w " + message);
            }

            @Override
            public void e(String tag, String message, Throwable throwable) {
                lines.add("e " + message);
            }
        });
        assertTrue(LogUtil.initialized());
        LogUtil.e("kve", "bad");
        // enableLogger(true) and setLogger(null) restore the static state for other tests. The
        // assertion can come after them because lines is a local list that keeps what was already
        // added.
        LogUtil.enableLogger(false);
        LogUtil.e("kve", "dropped");
        LogUtil.enableLogger(true);
        LogUtil.setLogger(null);
        assertEquals(List.of("e bad"), lines);
    }
}
