/*
 * Checks that PowerSaveUtils reads the battery level from BatteryManager through the global app
 * context, and returns -1 when there is no context. It also checks that power-save mode is
 * reported when the SmartModeStatus system setting is "4", or when PowerManager reports power
 * save. The global context is reset after each test.
 */
package app.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import env.AppEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PowerSaveUtilsTest {

    @After
    public void clearContext() {
        // appContext is a static shared by every test, so it is reset to keep one test's context
        // from leaking into the next.
        AppEnvironment.appContext = null;
    }

    @Test
    public void batteryLevelComesFromTheBatteryServiceOrIsMinusOne() {
        AppEnvironment.appContext = null;
        assertEquals(-1, PowerSaveUtils.getBatteryLevel());

        Context context = RuntimeEnvironment.getApplication();
        AppEnvironment.appContext = context;
        shadowOf((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57);
        // The shadowed capacity of 57 is returned unchanged as the level.
        assertEquals(57, PowerSaveUtils.getBatteryLevel());
    }

    @Test
    public void systemOrVendorPowerSaveSettingCounts() {
        Context context = RuntimeEnvironment.getApplication();
        AppEnvironment.appContext = context;
        assertFalse(PowerSaveUtils.isPowerSaveMode2());

        // With the setting unset and power save off the result was false. Setting "4" alone makes
        // it true.
        Settings.System.putString(context.getContentResolver(), "SmartModeStatus", "4");
        assertTrue(PowerSaveUtils.isPowerSaveMode2());

        // The last case combines a setting of "2" with the system power-save flag turned on.
        Settings.System.putString(context.getContentResolver(), "SmartModeStatus", "2");
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIsPowerSaveMode(true);
        assertTrue(PowerSaveUtils.isPowerSaveMode2());
    }
}
