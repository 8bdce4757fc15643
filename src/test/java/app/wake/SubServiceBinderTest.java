/*
 * Checks SubServiceBinder's caching of a bound TranSService, and WakeConfigs' install info for
 * packages. The shadow application returns the real service's binder for bindService. The first
 * bind therefore delivers a connection whose service reaches the callback and is cached in the
 * static subService field. A second bind uses the cache, and a disconnect clears it.
 */
package app.wake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import com.k.tran.TranSService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SubServiceBinderTest {

    @Test
    public void bindingHandsTheServiceToTheCallbackAndCachesIt() {
        Application app = RuntimeEnvironment.getApplication();
        TranSService service = Robolectric.setupService(TranSService.class);
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        // This mapping gives the shadow bindService the binder of the service set up above.
        shadowApp.setComponentNameAndServiceForBindService(
                new ComponentName(app, TranSService.class), service.onBind(new Intent()));

        // Clears any cache a previous test may have left, so this bind must go through
        // bindService.
        SubServiceBinder.subService = null;
        SubServiceBinder.INSTANCE.bindSubService(app, new EnableSubServiceCallback(true));
        // The connection callback is delivered through the main looper, so the looper is idled
        // before checking.
        ShadowLooper.idleMainLooper();

        assertEquals(1, shadowApp.getBoundServiceConnections().size());
        assertTrue(TranSService.enabled);
        assertTrue(SubServiceBinder.subService != null);

        // the cached service is used without binding again
        SubServiceBinder.INSTANCE.bindSubService(app, new EnableSubServiceCallback(false));
        // The new callback's false reaches the cached service without a second bindService, as the
        // unchanged connection count shows.
        assertFalse(TranSService.enabled);
        assertEquals(1, shadowApp.getBoundServiceConnections().size());

        ServiceConnection connection = shadowApp.getBoundServiceConnections().get(0);
        // onServiceDisconnected is called by hand on the one recorded connection, and the binder
        // drops its cached service.
        connection.onServiceDisconnected(null);
        assertTrue(SubServiceBinder.subService == null);
    }

    @Test
    public void installInfoOfSisterApps() {
        Application app = RuntimeEnvironment.getApplication();
        // An absent package gives only install false. An installed one adds its version name, and
        // the key order, version_name first, is part of the string compared.
        assertEquals("{\"install\":false}", WakeConfigs.INSTANCE.getInstallInfo(app, "com.example.absent").toString());
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.kuaishou.nebula";
        info.versionName = "9.1";
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        assertEquals("{\"version_name\":\"9.1\",\"install\":true}",
                WakeConfigs.INSTANCE.getInstallInfo(app, "com.kuaishou.nebula").toString());
        // isEnabled is false in this test environment.
        assertFalse(WakeConfigs.INSTANCE.isEnabled());
    }
}
