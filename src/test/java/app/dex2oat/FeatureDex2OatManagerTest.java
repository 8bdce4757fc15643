/*
 * Checks how FeatureDex2OatManager sets Dex2OatPolicy from switch values and failure counts, and
 * how installed features survive a memory restart. applyDex2OatPolicy posts its switch reads to
 * the main looper, so the policy changes only after that looper is idled. Later switch updates
 * then keep flowing into the policy. FeatureResultCounter raises the load and install failure
 * counts in Dex2OatCounter, and the counts reached here turn both flags off even with both
 * switches on. MemoryRestartInstaller writes the installed feature list into saved state when its
 * switch is on. A feature named in the restored state gets an install task when an activity is
 * created from it.
 */
package app.dex2oat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import featureinstall.PluginInstaller;
import featureload.PluginLoader;
import oatcounter.Dex2OatCounter;
import oatpolicy.Dex2OatListener;
import oatpolicy.Dex2OatPolicy;
import plugin.install.PluginInstallManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FeatureDex2OatManagerTest {

    /**
     * Updates both dex2oat switches in a single call.
     */
    private static void setSwitches(String trigger, String disabledForFi) {
        Map<String, String> values = new HashMap<>();
        values.put("triggerDex2Oat", trigger);
        values.put("dex2oatIsDisabledForFI", disabledForFi);
        SwitchConfigManager.getInstance().updateSwitches(values);
    }

    @Test
    public void policyFollowsTheSwitchesOnTheMainThreadAndLaterValues() {
        setSwitches("false", "false");
        Dex2OatPolicy policy = Dex2OatPolicy.INSTANCE;
        // Set the policy opposite to the switches, so the change made by applyDex2OatPolicy can be
        // seen.
        policy.setTriggerDex2Oat(true);
        policy.setDex2OatDisabledForFi(true);
        FeatureDex2OatManager.INSTANCE.applyDex2OatPolicy();
        // API 35, no failures counted: both switches are read by tasks posted to the main thread.
        assertTrue(policy.isTriggerDex2Oat());
        // Running the posted tasks copies the false switches into the policy.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(policy.isTriggerDex2Oat());
        assertFalse(policy.isDex2OatDisabledForFi());

        // Without applying again, a switch update alone now reaches the policy.
        setSwitches("true", "true");
        assertTrue(policy.isTriggerDex2Oat());
        assertTrue(policy.isDex2OatDisabledForFi());
    }

    @Test
    public void failureCountsOverrideTheSwitches() {
        setSwitches("true", "true");
        // The wrapped listener is empty; the counts below change through the counter alone.
        FeatureResultCounter counter = new FeatureResultCounter(new Dex2OatListener() {
            @Override
            public void onLoadResult(String featureName, PluginLoader.LoadResult result) {
            }

            @Override
            public void onLoadFinished(String featureName, PluginLoader.LoadResult result) {
            }

            @Override
            public void onInstallResult(String featureName, PluginInstaller.InstallResult result, long costTimeMs) {
            }
        });
        // Start from 2 load failures and 5 install failures.
        Dex2OatCounter.setLoadFailureCount(2);
        Dex2OatCounter.setInstallFailureCount(5);
        // Code 10 is not a failure; a failure told twice counts once per listener.
        counter.onLoadResult("feature", new PluginLoader.LoadResult(10));
        assertEquals(2, Dex2OatCounter.getLoadFailureCount());
        // Result and finish for the same code-3 load together raise the load count from 2 to just
        // 3.
        counter.onLoadResult("feature", new PluginLoader.LoadResult(3));
        counter.onLoadFinished("feature", new PluginLoader.LoadResult(3));
        // A successful install leaves the count at 5, and the failed one next takes it to 6.
        counter.onInstallResult("feature", new PluginInstaller.InstallResult(true, 0), 5);
        assertEquals(5, Dex2OatCounter.getInstallFailureCount());
        counter.onInstallResult("feature", new PluginInstaller.InstallResult(false, 1), 5);
        assertEquals(3, Dex2OatCounter.getLoadFailureCount());
        assertEquals(6, Dex2OatCounter.getInstallFailureCount());

        // With 3 load and 6 install failures, both flags end false even though both switches are
        // true.
        FeatureDex2OatManager.INSTANCE.applyDex2OatPolicy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Dex2OatPolicy.INSTANCE.isTriggerDex2Oat());
        assertFalse(Dex2OatPolicy.INSTANCE.isDex2OatDisabledForFi());

        FeatureDex2OatManager.INSTANCE.resetCounters();
        assertEquals(0, Dex2OatCounter.getInstallFailureCount());
    }

    @Test
    public void featuresInstalledBeforeAMemoryRestartAreInstalledAgainWhileTheSwitchIsOn() {
        // With the switch off, saving state writes no feature list.
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("installFeaturesOnMemoryRestart", "false"));
        InstallFeaturesRestoreTask.INSTANCE.run();
        // Registering before the activity is built lets the installer act on that activity's saved
        // and restored state.
        MemoryRestartInstaller.INSTANCE.register();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Bundle outState = new Bundle();
        controller.saveInstanceState(outState);
        assertNull(outState.getStringArrayList("dva_installed_features"));

        // The listener handed over by the task applies the new value.
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("installFeaturesOnMemoryRestart", "true"));
        outState = new Bundle();
        controller.saveInstanceState(outState);
        // With the switch on, saving the same activity now writes the list.
        assertNotNull(outState.getStringArrayList("dva_installed_features"));

        Bundle saved = new Bundle();
        // A saved state naming restart_feature, as after the process was killed and restored.
        saved.putStringArrayList("dva_installed_features", new ArrayList<>(Collections.singletonList("restart_feature")));
        assertNull(PluginInstallManager.INSTANCE.findTask("restart_feature"));
        // Creating an activity from that state queues an install task for the named feature.
        Robolectric.buildActivity(FragmentActivity.class).create(saved);
        assertNotNull(PluginInstallManager.INSTANCE.findTask("restart_feature"));
    }
}
