package app.krn.bridge2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.kuaishou.krn.KrnManager;

import com.kwai.kds.krn.api.dva.KrnLibraryManager;
import com.kwai.kds.networkoptimize.KdsNetworkBusinessType;
import com.kwai.kds.networkoptimize.KdsNetworkOptManager;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import debug.KrnDebugConfig;

import env.AppEnvironment;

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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KrnInitializerPluginImplTest {

    @Before
    public void setUp() {
        AppEnvironment.appContext = RuntimeEnvironment.getApplication();
        SwitchConfigManager.init(RuntimeEnvironment.getApplication());
        KrnLibraryManager.INSTANCE.dynamicLoad = false;
        // KRN has been started (release build, no bundles to preload) before the launch finishes.
        KrnManager manager = KrnManager.getInstance();
        manager.initialized = true;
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
        manager.commonParams = new app.krn.perf.KrnCommonParams() {
            @Override
            public Gson getGson() {
                return new Gson();
            }

            @Override
            public boolean isDebugMode() {
                return false;
            }

            @Override
            public String getAppVersion() {
                return "1.0";
            }

            @Override
            public long getLaunchElapsedRealtime() {
                return 0L;
            }

            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
            }
        };
    }

    @After
    public void tearDown() throws InterruptedException {
        testing.KrnReset.reset();
    }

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
        KrnLibraryManager.INSTANCE.dynamicLoad = true;
        KrnInitializerPluginImpl plugin = new KrnInitializerPluginImpl();
        KrnDebugConfig.getInstance().setDebugEnabled(true);
        plugin.onShown();
        assertFalse(KrnDebugConfig.getInstance().isDebugEnabled());

        KrnDebugConfig.getInstance().setDebugEnabled(true);
        plugin.onShown();
        assertTrue(KrnDebugConfig.getInstance().isDebugEnabled());
    }
}
