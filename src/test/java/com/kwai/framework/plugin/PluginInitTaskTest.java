/*
 * Drives PluginInitTask through a system update and then an app update, seeding state each time
 * and running the task on a worker thread. For the system update, the test installs a plugin,
 * inserts a PluginRecord row and caches a config, then stores a fingerprint unlike the running
 * build together with the current version name. The task must remove the plugin, the rows and the
 * cached configs and clear the fingerprint change. For the app update, the test stores current and
 * pending configs and an older version name. The task must drop both configs, mark the user as not
 * new, record the running version and clear the version change.
 */
package com.kwai.framework.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.kwai.framework.plugin.repository.persistence.PluginRecord;
import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.repository.model.PluginConfig;

import config.flags.GlobalConfig;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin.install.PluginInstallManager;
import pluginconfig.PluginPrefs;
import prefs.NewUserPrefs;

@RunWith(RobolectricTestRunner.class)
public class PluginInitTaskTest {

    /**
     * A single worker runs the DAO calls and the task away from the test's thread, one step at a
     * time.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private <T> T off(Callable<T> step) throws Exception {
        // Waits at most 30 seconds; a failure inside the step comes back wrapped in
        // ExecutionException, and a step that runs too long raises TimeoutException.
        return worker.submit(step).get(30, TimeUnit.SECONDS);
    }

    private static SharedPreferences versions() {
        // The preferences holding the last fingerprint and version name that the task's update
        // checks rely on.
        return PluginPrefs.preferences;
    }

    @Test
    public void aSystemUpdateWipesPluginsAndRowsAndAnAppUpdateDropsStoredConfigs() throws Exception {
        // The app start ran the plugin init once (plugin module of the init registry).
        assertTrue(PluginModule.asyncInitLatch.await(30, TimeUnit.SECONDS));
        PluginInstallManager manager = Dva.instance().getPluginInstallManager();

        // System update: installed plugins, their rows and the applied configs go.
        manager.startInstall("im_plugin");
        assertTrue(manager.isPluginInstalled("im_plugin"));
        off(() -> {
            PluginRecord record = new PluginRecord();
            record.name = "im_plugin";
            PluginModule.INSTANCE.getDatabase().pluginDao().insert(record);
            return null;
        });
        PluginModule.store().saveCachedPluginConfigs(Collections.singletonList(new PluginConfig("im_plugin", 1, "u", "m")));
        // The fingerprint differs from the running build while the version name matches; commit
        // writes both synchronously before the task reads them.
        versions().edit().putString("LastSystemFingerprint", "old/build").putString("LastAppVersionName", GlobalConfig.VERSION_NAME).commit();

        off(() -> {
            new PluginInitTask(System.currentTimeMillis()).run();
            return null;
        });
        assertFalse(manager.isPluginInstalled("im_plugin"));
        assertEquals(0, (int) off(() -> PluginModule.INSTANCE.getDatabase().pluginDao().getAll().size()));
        assertTrue(PluginModule.store().cachedPluginConfigs().isEmpty());
        // After the run, the version state no longer reports a changed fingerprint.
        assertFalse(PluginModule.versionState().isFingerprintChanged());

        // App update: the current and pending configs go, the user is no longer new, and the
        // version the configs were set with is the running one.
        FeatureConfig config = new FeatureConfig(Collections.singletonList(new PluginConfig("feature_a", 1, "u", "m")));
        PluginModule.store().saveCurrentConfig(config);
        PluginModule.store().savePendingConfig(config);
        // As long as VERSION_NAME is not "0.9", this makes the next run an app update.
        versions().edit().putString("LastAppVersionName", "0.9").commit();
        SharedPreferences userPrefs = NewUserPrefs.prefs;
        userPrefs.edit().putString("LastConfigAppVersion", "0.9").commit();

        off(() -> {
            new PluginInitTask(System.currentTimeMillis()).run();
            return null;
        });
        assertNull(PluginModule.store().currentConfig());
        assertNull(PluginModule.store().pendingConfig());
        // Read with a default of true, so false shows the task wrote the flag.
        assertFalse(userPrefs.getBoolean("isNewUser", true));
        assertEquals(GlobalConfig.VERSION_NAME, userPrefs.getString("LastConfigAppVersion", null));
        assertFalse(PluginModule.versionState().isVersionChanged());
        worker.shutdown();
    }
}
