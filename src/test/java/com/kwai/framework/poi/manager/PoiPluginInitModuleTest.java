/*
 * Checks PoiPluginInitModule through static fields of PoiSdkHelper, which persist across the tests
 * in this class. The first test relies on application start having already run the module. The
 * second test resets the flags itself and calls execute three times. This shows that initStarted
 * blocks a repeat run, and that sdkInitialized only turns true once the PoiSdkInitCfg switch is
 * present.
 */
package com.kwai.framework.poi.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import io.reactivex.disposables.Disposables;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galdania.GaldaNiaConfig;
import poiroute.PoiRouteRegistry;
import poisdk.PoiSdkHelper;

@RunWith(RobolectricTestRunner.class)
public class PoiPluginInitModuleTest {

    @Test
    public void theAppStartRunsThePoiModuleAndAnActivityDestroyDisposesItsWork() {
        // No execute call comes before this, so these values must come from the module running
        // during application start.
        assertTrue(PoiSdkHelper.initStarted);
        assertNotNull(PoiRouteRegistry.route);

        // A fresh, undisposed handle makes the following assertion depend only on the destroy
        // call.
        PoiSdkHelper.disposable = Disposables.empty();
        // setup() takes the activity to resumed, and destroy() then runs its teardown, which must
        // dispose the held work.
        Robolectric.buildActivity(Activity.class).setup().destroy();
        assertTrue(PoiSdkHelper.disposable.isDisposed());
    }

    @Test
    public void theSdkIsSetUpOncePerProcessAndOnlyWithItsSwitchConfig() {
        // Both flags are cleared as if the process were new. With no PoiSdkInitCfg switch set yet,
        // execute leaves the SDK uninitialized.
        PoiSdkHelper.initStarted = false;
        PoiSdkHelper.sdkInitialized = false;
        new PoiPluginInitModule().execute();
        assertFalse(PoiSdkHelper.sdkInitialized);

        // Once started, a config that arrives later is not taken up in this process.
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("PoiSdkInitCfg",
                "{\"galdaNiaConfigModel\":{\"radius\":500}}"));
        new PoiPluginInitModule().execute();
        assertFalse(PoiSdkHelper.sdkInitialized);

        // Only initStarted is cleared. The switch set above is now read, so the SDK comes up and
        // its radius of 500 reaches GaldaNiaConfig.configModel.
        PoiSdkHelper.initStarted = false;
        new PoiPluginInitModule().execute();
        assertTrue(PoiSdkHelper.sdkInitialized);
        assertEquals(500, GaldaNiaConfig.configModel.get("radius").getAsInt());
    }
}
