/*
 * Checks that KrnInitModule.execute preloads the bundles named under "execute" in the
 * KdsPreloadPreloadBundlePreLoadList switch, and not those under "launch". It also checks that a
 * bundle already held is preloaded again as a new instance. Both tests read instances from the
 * instance manager of KrnEnv.INSTANCE, which is shared. The IOC table is installed once for the
 * class.
 */
package com.kwai.kds.krn.api.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnInstanceManager;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import krnenv.KrnEnv;
import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class KrnInitModuleTest {

    @BeforeClass
    public static void installIoc() {
        IocTable.install();
    }

    @Test
    public void startUpPreloadsTheBundlesListedForExecute() {
        // The switch value is JSON with two lists; only the "execute" list should be preloaded.
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap(
                "KdsPreloadPreloadBundlePreLoadList", "{\"execute\":[\"SyvoRaMerchantHome\"],\"launch\":[\"other\"]}"));

        new KrnInitModule().execute();
        // Runs work that execute queued on the main looper before the instances are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> preloaded = new ArrayList<>();
        for (KrnReactInstance instance : KrnEnv.INSTANCE.getInstanceManager().getInstances(JsFramework.REACT)) {
            preloaded.add(instance.getBundleId());
        }
        assertTrue(preloaded.contains("SyvoRaMerchantHome"));
        assertFalse(preloaded.contains("other"));
    }

    @Test
    public void startUpPreloadsAnAlreadyPreloadedBundleAgain() {
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap(
                "KdsPreloadPreloadBundlePreLoadList", "{\"execute\":[\"SyvoRaMerchantHome\"]}"));
        // Every REACT instance is removed first, so the count below reflects only this test and
        // not instances an earlier test preloaded.
        KrnInstanceManager manager = KrnEnv.INSTANCE.getInstanceManager();
        for (KrnReactInstance instance : manager.getInstances(JsFramework.REACT)) {
            manager.removeInstance(instance);
        }
        // An instance for the same bundle is added by hand, with a runtime started up front, to
        // stand as the earlier preload.
        KrnReactInstance earlier = new KrnReactInstance("SyvoRaMerchantHome", JsFramework.REACT, true,
                KrnInstanceManager.startRuntime());
        manager.addInstance(earlier);

        new KrnInitModule().execute();
        shadowOf(Looper.getMainLooper()).idle();

        List<KrnReactInstance> instances = manager.getInstances(JsFramework.REACT);
        // Exactly one instance remains for the bundle, and it is not the earlier one, so execute
        // replaced it rather than reusing it.
        assertEquals(1, instances.size());
        assertEquals("SyvoRaMerchantHome", instances.get(0).getBundleId());
        assertFalse(instances.contains(earlier));
    }
}
