/*
 * Checks that AsyncPluginManager.load with the download-only-if-present policy fails for a module
 * that was never downloaded. It must fail with an AsyncPluginLoadException mentioning "no
 * download", and it must leave the manager not installed.
 */
package com.velbeno.gifshow.util;

import static org.junit.Assert.assertTrue;

import app.util3.Plugin;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AsyncPluginManagerTest {

    @Test
    public void notDownloadedModuleFailsDownloadOnlyPolicyWithNoDownload() throws Exception {
        // findPlugin always returns null, so no plugin can be found and the load has to go through
        // the download check.
        AsyncPluginManager<Plugin> manager = new AsyncPluginManager<Plugin>("not_shipped_module") {
            @Override
            public <S extends Plugin> S findPlugin(Class<S> pluginType) {
                return null;
            }
        };
        // SILENT_IF_DOWNLOADED must not start a download, so a missing module ends in an error
        // rather than a fetch.
        TestObserver<Void> result = manager.load(LoadPolicy.SILENT_IF_DOWNLOADED).test();
        // the download check runs off the main thread and reports back on it
        for (int i = 0; i < 200 && result.errorCount() == 0 && result.completions() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        result.assertError(e -> e instanceof AsyncPluginLoadException && e.getMessage().contains("no download"));
        assertTrue(!manager.isInstalled());
    }
}
