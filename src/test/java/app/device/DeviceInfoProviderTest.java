/*
 * Checks the common request params that DeviceInfoProvider supplies. Some come from the app build
 * and some are fixed defaults where nothing is known. The launch state is reported once an
 * activity is up. Device facts are read from DevicePreferences and written back to it.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;

import devicestate.DevicePreferences;
import env.AppEnvironment;
import params.CommonParamsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoProviderTest {

    @Test
    public void commonParamsComeFromTheAppAndTheDevice() {
        CommonParamsProvider params = new DeviceInfoProvider();

        // The version code is handed out as a string.
        assertEquals(String.valueOf(AppEnvironment.VERSION_CODE), VersionCodeProvider.INSTANCE.invoke());
        assertEquals(AppEnvironment.CHANNEL, params.getOriginChannel());
        assertEquals("android", params.getPlatform());
        // With no location known, latitude is 0 and the Base64 location is empty; with no headset
        // the state is 0.
        assertEquals("0", params.getLatitude());
        assertEquals("", params.getLocationBase64());
        assertEquals("0", params.getHeadsetState());
    }

    @Test
    public void launchIsFinishedOnceTheFirstScreenIsShown() {
        CommonParamsProvider params = new DeviceInfoProvider();

        // setup takes a plain activity through create, start, resume and visible, after which the
        // launch counts as finished.
        Robolectric.buildActivity(Activity.class).setup();

        assertEquals("{\"is_launch_finished\":true}", params.getLaunchState());
    }

    @Test
    public void deviceFactsAreReadOnceAndKept() {
        // Clearing the preferences first leaves the UQaTag put here as the only stored value.
        DevicePreferences.preferences.edit().clear().putString("UQaTag", "qa1").commit();
        CommonParamsProvider params = new DeviceInfoProvider();

        assertEquals("qa1", params.getUqaTag());
        assertEquals(Build.VERSION.RELEASE, params.getOsVersion());
        // Reading the OS version also stores it under AndroidOs.
        assertEquals(Build.VERSION.RELEASE, DevicePreferences.preferences.getString("AndroidOs", ""));
        // The ABI may be empty under the test runtime; otherwise it must be an arm one.
        assertTrue(params.getAbiType().startsWith("arm") || params.getAbiType().isEmpty());
    }
}
