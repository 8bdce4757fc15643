/*
 * Fakes a device with 4 GB of total memory. A default-built BelvaRenConfig must then get a 1000 ms
 * timeout, a 100 ms threshold and an empty custom parameter map. Values set on the builder must be
 * kept exactly as given.
 */
package app.block.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BelvaRenConfigTest {

    @Test
    public void aDeviceAbove3Point5GbGetsTheShortDefaultsAndSetValuesStay() {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // 4 * 1024^3 is 4,294,967,296 bytes, above 3.5 * 1024^3, which is 3,758,096,384.
        info.totalMem = 4L * 1024 * 1024 * 1024;
        shadowOf(am).setMemoryInfo(info);

        BelvaRenConfig config = new BelvaRenConfig.Builder().build();
        assertEquals(1000, config.timeoutMillis);
        assertEquals(100, config.thresholdMillis);
        assertEquals(0, config.customParamsInvoker.invoke().size());

        BelvaRenConfig set = new BelvaRenConfig.Builder().setTimeoutMillis(5).setThresholdMillis(7).build();
        assertEquals(5, set.timeoutMillis);
        assertEquals(7, set.thresholdMillis);
    }
}
