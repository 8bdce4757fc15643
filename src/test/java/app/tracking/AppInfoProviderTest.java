/*
 * Reads values through the AppInfoService interface backed by AppInfoProvider. These are the
 * promote tag from DefaultPreferences, fixed defaults for visitor mode and device bit, device info
 * as JSON, and whether location is allowed, based on the app's granted permissions.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import appinfo.AppInfoService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.DefaultPreferences;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppInfoProviderTest {

    @Test
    public void deviceInfoIsReadWithAnActivityInTheForeground() throws Exception {
        AppInfoService info = new AppInfoProvider();
        // commit writes the preference synchronously, so the value is in place before
        // getPromoteTag reads it.
        DefaultPreferences.preferences.edit().putString("promote_tag", "spring").commit();

        assertEquals("spring", info.getPromoteTag());
        assertEquals("INITIALIZATION", info.getVisitorMode());
        assertEquals("", info.getDeviceBit());
        // An activity is set up before getDeviceInfo is called, which the test ties to having an
        // activity in the foreground.
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(android.os.Build.MODEL, new JSONObject(info.getDeviceInfo()).getString("model"));
    }

    @Test
    public void locationIsAllowedOnlyWithALocationPermission() {
        AppInfoService info = new AppInfoProvider();
        // With no location permission granted the check fails, and granting only the coarse
        // permission is enough to pass it.
        assertFalse(info.isLocationAllowed("feed"));
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        assertTrue(info.isLocationAllowed("feed"));
    }
}
