/*
 * Checks how device info is built. The package name and app version come from the app environment,
 * the device appears as "manufacturer(model)", and the system as "ANDROID_" plus the release. The
 * title bar height comes from a dimension resource. The Android id is read only once
 * READ_PHONE_STATE is granted.
 */
package app.krn.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.SystemClock;
import android.provider.Settings;

import com.kwai.kds.krn.api.init.KrnInitModule;

import env.AppEnvironment;
import launch.LaunchFinishEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoProviderTest {

    @After
    public void tearDown() throws InterruptedException {
        testing.KrnReset.reset();
    }

    @Test
    public void deviceInfoComesFromTheHostParamsAndReadsTheAndroidIdOnlyWithPermission() {
        Application app = RuntimeEnvironment.getApplication();
        AppEnvironment.init(app);
        IocTable.install();
        // The launch-finish step of the init module runs before the first read of device info.
        new KrnInitModule().onLaunchFinish(new LaunchFinishEvent(SystemClock.elapsedRealtime()));
        ShadowBuild.setManufacturer("acme");
        ShadowBuild.setModel("X1");
        ShadowBuild.setVersionRelease("13");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");

        DeviceInfo info = DeviceInfoProvider.getDeviceInfo();
        assertEquals(app.getPackageName(), info.mAppName);
        assertEquals(AppEnvironment.appVersion, info.mAppVersion);
        // With manufacturer "acme" and model "X1", the format gives "acme(X1)".
        assertEquals("acme(X1)", info.mManufacturer);
        assertEquals("ANDROID_13", info.mSystemVersion);
        // Without the permission the id is the empty string, even though the setting holds "a1b2".
        assertEquals("", info.mAndroidId);
        assertEquals(app.getResources().getDimensionPixelSize(com.kuaishou.llmerchant.R.dimen.krn_title_bar_height),
                info.mTitleBarHeight);

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // After the grant a fresh call reads the stored id, which shows the permission is checked
        // on each call.
        assertEquals("a1b2", DeviceInfoProvider.getDeviceInfo().mAndroidId);
    }
}
