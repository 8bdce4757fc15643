/*
 * Drives a ForwardInitModule through its init stages and checks both the static wiring it gives
 * AnalyticsHub and ShareSdkConfig and the share-panel backups it caches in ShareBackupManager. The
 * application's own module starts at launch and shares the same store, so its queued work is
 * drained before the store is cleared. After that, a refresh does nothing until onMainProcessInit
 * has run. Once main-process init ends, the config from the bundled asset is cached. A switch
 * value written to the default preferences then replaces that config on the next refresh.
 */
package com.velbeno.gifshow.share.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.kwai.framework.init.AsyncInitExecutor;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.session.AppInfoProvider;
import app.session.QrCodeEncoder;
import app.session.SessionTokenProvider;
import app.share3.AnalyticsHub;
import platform.ShareSdkConfig;
import prefs.DefaultPreferences;
import sharebackup.ShareBackupManager;

@RunWith(RobolectricTestRunner.class)
public class ForwardInitModuleTest {

    @Test
    public void theShareLibraryStartsWithThePanelConfigFromTheBundledAssetAndRefreshReadsItAgain()
            throws InterruptedException {
        ShareBackupManager.Store store = ShareBackupManager.INSTANCE;
        ForwardInitModule module = new ForwardInitModule();
        module.onApplicationInit();
        assertTrue(AnalyticsHub.clientParam instanceof AppInfoProvider);
        assertTrue(AnalyticsHub.userInfo instanceof SessionTokenProvider);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".fileprovider",
                ShareSdkConfig.fileProvider);

        // The application's own ForwardInitModule started at launch: let its init task and config
        // load finish first (the init thread runs its tasks in order).
        CountDownLatch launchInit = new CountDownLatch(1);
        // Posting a countdown behind whatever is already queued means that, once it runs, every
        // earlier launch task on the in-order init thread has finished.
        AsyncInitExecutor.handler.post(launchInit::countDown);
        assertTrue(launchInit.await(5, TimeUnit.SECONDS));
        // The launch load delivers its result on the main looper, so it is drained before
        // clearing; otherwise a late delivery could refill the store after the clear.
        ShadowLooper.idleMainLooper();
        store.backups.clear();
        // Before this module has started a refresh loads nothing.
        module.onRefresh();
        ShadowLooper.idleMainLooper();
        assertTrue(store.backups.isEmpty());

        module.onMainProcessInit(null);
        assertTrue(AnalyticsHub.qrCodeEncoder instanceof QrCodeEncoder);
        // Init finishes off the test thread, so this polls for at most 100 × 20 ms = 2 s before
        // asserting.
        for (int i = 0; i < 100 && !module.initialized; i++) {
            Thread.sleep(20);
        }
        // Cache writes are posted back to the main looper and only land once it is idled.
        ShadowLooper.idleMainLooper();
        assertTrue(AnalyticsHub.initialized);
        // No switch value: the config of sf_share_init.json is cached.
        assertEquals("{}", store.backups.get("PLAYER_PORTRAIT_STATIC"));

        // commit() writes synchronously, so the refresh below is sure to see the switch value;
        // "[1]" then replaces the asset's "{}".
        DefaultPreferences.preferences.edit()
                .putString("coronaConfig", "{\"sharePanelBackup\":\"[1]\"}").commit();
        module.onRefresh();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals("[1]", store.backups.get("PLAYER_PORTRAIT_STATIC"));
    }
}
