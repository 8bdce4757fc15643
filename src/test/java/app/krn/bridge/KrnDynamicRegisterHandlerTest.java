/*
 * Checks what a running runtime does when asked for a native module it lacks. If the config store
 * maps the module name to a split, an install of that Dva plugin is started and its failure is
 * logged as an analytics event. The init packages are still added to the running bridge's extended
 * packages. A name with no mapping starts no install. The KrnReset rule supplies a started KRN for
 * the test.
 */
package app.krn.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.kuaishou.krn.KrnManager;
import com.kuaishou.krn.instance.KrnInstanceManager;
import com.kwai.plugin.dva.Dva;
import krn.ConfigStore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.junit.rules.TestRule;
import testing.KrnReset;

@RunWith(RobolectricTestRunner.class)
public class KrnDynamicRegisterHandlerTest {

    @Rule
    public final TestRule krn = KrnReset.started();

    @Test
    public void missingBridgeInstallsItsDvaPluginThenAddsTheModules() {
        // This entry maps the module name to a plugin name; without it the missing module would
        // start no install, as the unmapped case shows.
        ConfigStore.getInstance().map.put("ShopOrderBridge", "shop_order_split");
        ReactInstanceManager runtime = KrnInstanceManager.startRuntime();
        CatalystInstanceImpl bridge = (CatalystInstanceImpl) runtime.getCurrentReactContext().getCatalystInstance();

        runtime.onNativeModuleNotFound("ShopOrderBridge");

        // The install was tried (it fails: no plugin server here); the failure is reported, and
        // the init packages are added to the running bridge all the same.
        assertNotNull(Dva.instance().getPluginInstallManager().findTask("shop_order_split"));
        assertTrue(ShadowLog.getLogsForTag("AnalyticsReporter").stream()
                .anyMatch(log -> log.msg.startsWith("event krnPluginLoadFailedEvent ")));
        // The bridge ends up with exactly the init params' package list, even though the plugin
        // install failed.
        assertEquals(KrnManager.getInstance().getInitParams().getPackages(), bridge.extendedPackages);

        // A bridge with no mapped split installs nothing.
        runtime.onNativeModuleNotFound("UnmappedBridge");
        assertNull(Dva.instance().getPluginInstallManager().findTask("UnmappedBridge"));
    }
}
