/*
 * Checks how a bundle update from the KOP feature config reaches BundleManager. An asset change
 * whose extra info holds a refreshConfig is parsed with the Gson from KRN's common params, turned
 * into an UpdatePrompt for each listener of that bundle on the main looper, and the bundle's
 * status is reset to false. A bundle with no listener, or with no refreshConfig, keeps its status.
 * The tests share BundleManager.instance and KrnManager's commonParams, and forgetKrnParams clears
 * the latter after each test.
 */
package krn.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bundle.BundleManager;
import app.bundle.UpdatePrompt;
import app.kop.convert.BizFeatureConfigWrapper;
import com.google.gson.Gson;
import com.kuaishou.krn.KrnManager;
import com.kwai.kop.pecan.model.KskAsset;
import krninit.KrnInitCommonParams;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReactBundlesTest {

    /**
     * Only the asset id and its extra info vary. The biz type is always "rt".
     */
    private static KskAsset asset(String id, String extraInfo) {
        return new KskAsset("rt", id, 2, "2", 0L, 0, "", extraInfo, "", 0, "", "", "",
                Collections.emptyList(), 0, 0, 0);
    }

    /** The app's KRN parameters, as KRN's initialisation would hand them over: only the Gson is read here. */
    private static void giveKrnItsGson() {
        // The other methods return fixed values and a null SharedPreferences.
        KrnManager.getInstance().commonParams = new app.krn.perf.KrnCommonParams() {
            @Override public Gson getGson() { return new Gson(); }
            @Override public boolean isDebugMode() { return false; }
            @Override public String getAppVersion() { return "1"; }
            @Override public long getLaunchElapsedRealtime() { return 0L; }
            @Override public android.content.SharedPreferences getSharedPreferences(String name, int mode) { return null; }
        };
    }

    @After
    public void forgetKrnParams() {
        // Clearing the params keeps one test's Gson from reaching the next.
        KrnManager.getInstance().commonParams = null;
    }

    @Test
    public void bundleUpdateHandsRefreshConfigToItsListenersAndResetsStatus() {
        giveKrnItsGson();
        List<UpdatePrompt> prompts = new ArrayList<>();
        ArrayList<app.bundle.UpdatePromptListener> listeners = new ArrayList<>();
        // The method reference collects each prompt the listener is given.
        listeners.add(prompts::add);
        BundleManager.instance.getListeners().put("bundleA", listeners);
        // The status is set to true first so that the reset to false can be seen.
        BundleManager.instance.setBundleStatus("bundleA", true);

        BizFeatureConfigWrapper wrapper = new BizFeatureConfigWrapper(ReactBundles.getReactConfig().getFeatureConfig());
        wrapper.onAssetChanged(null, asset("bundleA",
                "{\"refreshConfig\":{\"id\":7,\"key\":\"k\",\"name\":\"Update\",\"desc\":\"Reload?\"}}"));
        // Delivery is posted to the main looper, so it must be run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, prompts.size());
        // The prompt's fields come from the refreshConfig JSON: id 7 and desc "Reload?".
        assertEquals(7, prompts.get(0).id);
        assertEquals("Reload?", prompts.get(0).desc);
        assertFalse(BundleManager.instance.getStatusMap().get("bundleA"));
    }

    @Test
    public void updateWithoutRefreshConfigOrListenerChangesNothing() {
        BundleManager.instance.setBundleStatus("bundleB", true);
        BizFeatureConfigWrapper wrapper = new BizFeatureConfigWrapper(ReactBundles.getReactConfig().getFeatureConfig());
        // No listener for bundleB: the extra info is not even read.
        wrapper.onAssetChanged(null, asset("bundleB", "{\"refreshConfig\":{\"id\":1}}"));
        List<app.bundle.UpdatePromptListener> none = new ArrayList<>();
        // bundleC gets an empty listener list, and its status is never set.
        BundleManager.instance.getListeners().put("bundleC", new ArrayList<>(none));
        // A listener list but no refreshConfig: the lookup fails and nothing is reset.
        wrapper.onAssetChanged(null, asset("bundleC", "{}"));
        shadowOf(Looper.getMainLooper()).idle();
        // bundleB's status stays TRUE, and bundleC still has no status at all.
        assertEquals(Boolean.TRUE, BundleManager.instance.getStatusMap().get("bundleB"));
        assertNull(BundleManager.instance.getStatusMap().get("bundleC"));
    }
}
