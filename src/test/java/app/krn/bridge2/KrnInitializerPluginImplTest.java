/*
 * Checks what KrnInitializerPluginImpl.onShown does once KRN counts as started: it turns debug
 * mode off and starts a pre-request task that registers a network optimizer for the KRN business
 * type. Without dynamic loading every call repeats this block; with dynamic loading only the first
 * call runs it. setUp fakes a started release build with empty init params, and tearDown resets
 * the KRN state that all tests share.
 */
package app.krn.bridge2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.kuaishou.krn.KrnManager;

import com.kwai.kds.krn.api.dva.KrnLibraryManager;
import com.kwai.kds.networkoptimize.KdsNetworkBusinessType;
import com.kwai.kds.networkoptimize.KdsNetworkOptManager;

import debug.KrnDebugConfig;

import kds.network.KdsNetworkOptimizer;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import krninit.KrnInitCommonParams;
import krninit.KrnInitParams;

import krnpreload.PreloadBundleConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.KrnParams;

@RunWith(RobolectricTestRunner.class)
public class KrnInitializerPluginImplTest {

    @Before
    public void setUp() {
        // KrnParams, the dynamicLoad flag and KrnManager are static singletons, so each test sets
        // them to the same baseline.
        KrnParams.install();
        KrnLibraryManager.INSTANCE.dynamicLoad = false;
        // KRN has been started (release build, no bundles to preload) before the launch finishes.
        KrnManager manager = KrnManager.getInstance();
        manager.initialized = true;
        // Minimal init params: not low-disk, no snapshot-disabled bundles and no bundles to
        // preload, and errors are ignored. The common params reuse the manager's own.
        manager.initParams = new KrnInitParams() {
            @Override
            public KrnInitCommonParams getCommonParams() {
                return manager.commonParams;
            }

            @Override
            public boolean isLowDiskMode() {
                return false;
            }

            @Override
            public Collection<String> getSnapshotDisabledBundles() {
                return Collections.emptyList();
            }

            @Override
            public List<PreloadBundleConfig> getPreloadBundles() {
                return Collections.emptyList();
            }

            @Override
            public void onError(Throwable error) {
            }
        };
    }

    @After
    public void tearDown() throws InterruptedException {
        testing.KrnReset.reset();
    }

    /**
     * The optimizer is registered off the test thread, so this polls every 10 ms up to 200 times,
     * about two seconds. It returns null when the optimizer never appears, so the assertion fails
     * instead of the test hanging.
     */
    private static KdsNetworkOptimizer awaitKrnOptimizer() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            KdsNetworkOptimizer optimizer = KdsNetworkOptManager.getInstance().getOptimizer(KdsNetworkBusinessType.KRN);
            if (optimizer != null) {
                return optimizer;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void eachLaunchFinishRunsTheBlockAndSetsUpThePreRequestLayer() throws Exception {
        KrnInitializerPluginImpl plugin = new KrnInitializerPluginImpl();
        // Debug mode is switched on first so that onShown turning it off is observable; the flag
        // serves as the marker that the launch block ran.
        KrnDebugConfig.getInstance().setDebugEnabled(true);
        plugin.onShown();
        assertFalse(KrnDebugConfig.getInstance().isDebugEnabled());
        // krnNetworkOptimize is absent (on): the pre-request task sets up the KRN network optimizer.
        assertNotNull(awaitKrnOptimizer());

        // Without dynamic loading the block runs again on the next call.
        KrnDebugConfig.getInstance().setDebugEnabled(true);
        plugin.onShown();
        assertFalse(KrnDebugConfig.getInstance().isDebugEnabled());
    }

    @Test
    public void withDynamicLoadingTheLaunchBlockRunsOnlyOnce() {
        // Turning dynamic loading on is what makes the second onShown call skip the block.
        KrnLibraryManager.INSTANCE.dynamicLoad = true;
        KrnInitializerPluginImpl plugin = new KrnInitializerPluginImpl();
        KrnDebugConfig.getInstance().setDebugEnabled(true);
        plugin.onShown();
        assertFalse(KrnDebugConfig.getInstance().isDebugEnabled());

        KrnDebugConfig.getInstance().setDebugEnabled(true);
        plugin.onShown();
        // The second call left the flag on, which shows the block did not run again.
        assertTrue(KrnDebugConfig.getInstance().isDebugEnabled());
    }
}
