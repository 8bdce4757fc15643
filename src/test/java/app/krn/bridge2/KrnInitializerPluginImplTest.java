package app.krn.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.kuaishou.krn.KrnManager;

import com.kuaishou.krn.lifecycle.AppLifecycleManager;
import com.kwai.kds.krn.api.dva.KrnLibraryManager;
import com.kwai.kds.networkoptimize.KdsNetworkBusinessType;
import com.kwai.kds.networkoptimize.KdsNetworkOptManager;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import debug.KrnDebugConfig;

import env.AppEnvironment;

import kds.network.KdsNetworkOptimizer;

import krninit.KrnInitCommonParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KrnInitializerPluginImplTest {

    @Before
    public void setUp() {
        AppEnvironment.appContext = RuntimeEnvironment.getApplication();
        SwitchConfigManager.init(RuntimeEnvironment.getApplication());
        KrnLibraryManager.INSTANCE.dynamicLoad = false;
        // KRN has been started (release build) before the launch finishes.
        KrnManager.getInstance().commonParams = new KrnInitCommonParams() {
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
    public void launchFinishSetsUpThePreRequestLayerWhichFollowsTheAppLifecycle() throws Exception {
        new KrnInitializerPluginImpl().onShown();

        KdsNetworkOptimizer optimizer = awaitKrnOptimizer();
        assertNotNull(optimizer);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Thread.sleep(100);
        AppLifecycleManager.INSTANCE.onActivityStarted(activity);
        AppLifecycleManager.INSTANCE.onActivityStopped(activity);
        assertEquals(KdsNetworkOptManager.LifecycleEvent.BACKGROUND, optimizer.getLifecycleEvent());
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
