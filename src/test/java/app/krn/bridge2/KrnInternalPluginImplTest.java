/*
 * Checks that hasReadyInstance is true only while the shared instance manager holds a React
 * instance built on a started runtime.
 */
package app.krn.bridge2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnInstanceManager;
import com.kuaishou.krn.instance.KrnReactInstance;

import env.AppEnvironment;

import krnenv.KrnEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KrnInternalPluginImplTest {

    @Test
    public void aReadyReactInstanceIsReportedAndNoneIsNot() {
        AppEnvironment.appContext = RuntimeEnvironment.getApplication();
        KrnInstanceManager manager = KrnEnv.INSTANCE.getInstanceManager();
        // Other tests may leave React instances in the shared manager, so they are removed first
        // to make the empty case really empty.
        for (KrnReactInstance old : manager.getInstances(JsFramework.REACT)) {
            manager.removeInstance(old);
        }
        KrnInternalPluginImpl plugin = new KrnInternalPluginImpl();
        assertFalse(plugin.hasReadyInstance());

        KrnReactInstance instance = new KrnReactInstance("home", JsFramework.REACT, false, KrnInstanceManager.startRuntime());
        manager.addInstance(instance);
        try {
            assertTrue(plugin.hasReadyInstance());
        } finally {
            manager.removeInstance(instance);
        }
    }
}
