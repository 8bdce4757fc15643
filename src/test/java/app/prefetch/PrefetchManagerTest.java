/*
 * Exercises how PrefetchManager loads its config. With no cached config, a startup event before
 * any launch logs nothing. After a cold launch, the manager logs that it is waiting and then that
 * prefetch is forbidden. With a cached JSON config, a warm launch parses it and adds the expand
 * volumes to the last default-volume row. It also sets the start offset, saves the config back
 * with globalConfig as an object, and posts the Hodor preload settings on the prefetch handler.
 * The IOC table is installed once for the whole class.
 */
package app.prefetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.prefetch.config.CommonStrategy;
import app.prefetch.config.ExpandOffsetConfig;
import app.prefetch.env.PrefetchHandlerHolder;
import app.prefetch.env.PrefetcherEnv;
import app.prefetch.prefs.PrefsHolder;
import app.startup.StartupEvents;

import com.kwai.video.hodor.HodorConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class PrefetchManagerTest {

    @BeforeClass
    public static void installIoc() {
        IocTable.install();
    }

    @Test
    public void withNoCachedConfigPrefetchStaysOffUntilStartupSucceeds() {
        ShadowLog.clear();
        // Clears the prefs so no cached config exists, and clears the log so only this test's
        // lines are counted.
        PrefsHolder.preferences.edit().clear().commit();
        PrefetchManager manager = new PrefetchManager();
        EventBus.getDefault().register(manager);

        // Before any launch callback, a startup event leaves nothing under the Prefetcher tag.
        EventBus.getDefault().post(new StartupEvents.StartupEvent(2));
        assertTrue(ShadowLog.getLogsForTag("Prefetcher").isEmpty());

        // The cold launch gets an activity that is built but not created.
        manager.lifecycleListener.onColdLaunch(Robolectric.buildActivity(Activity.class).get());
        EventBus.getDefault().post(new StartupEvents.StartupEvent(2));
        EventBus.getDefault().unregister(manager);

        assertNull(manager.prefetchConfig);
        String logs = ShadowLog.getLogsForTag("Prefetcher").toString();
        assertTrue(logs, logs.contains("prefetch config is null, wait startup success event"));
        assertTrue(logs, logs.contains("prefetch config is null, forbidden prefetch!"));
    }

    @Test
    public void cachedConfigIsParsedExpandedStoredAndAppliedToThePlayerPreload() throws Exception {
        // globalConfigString and commonStrategyString hold JSON nested as escaped strings, while
        // hodorInitConfig is a plain object.
        PrefsHolder.preferences.edit().putString("PrefetchConfig",
                "{\"globalConfigString\":\"{\\\"delayMillis\\\":0}\","
                        + "\"commonStrategyString\":\"{\\\"defaultVolume\\\":[[1,2],[3,4,5]],\\\"expandOffsetConfig\\\":{\\\"expandVolume\\\":[6,7]}}\","
                        + "\"hodorInitConfig\":{\"preloadStrategy\":3}}").commit();
        PrefetchManager manager = new PrefetchManager();

        manager.lifecycleListener.onWarmLaunch(null);
        // The config is stored before its Hodor setup is posted: run the handler until it has run.
        for (int i = 0; i < 100 && HodorConfig.PRELOAD_SETTINGS.get("preloadStrategy") == null; i++) {
            Thread.sleep(50);
            shadowOf(PrefetchHandlerHolder.getHandler().getLooper()).idle();
        }

        CommonStrategy strategy = manager.prefetchConfig.commonStrategy;
        // The last row had three entries and gained the two expand volumes, giving 5.
        assertEquals(5, strategy.mDefaultVolume[1].length);
        assertEquals(4, strategy.mExpandOffsetConfig.mStartOffset);
        assertEquals(3, HodorConfig.PRELOAD_SETTINGS.get("preloadStrategy"));
        assertTrue(PrefetcherEnv.envReady);
        // The saved copy holds globalConfig as a parsed object instead of the escaped string it
        // was read from.
        assertTrue(PrefsHolder.preferences.getString("PrefetchConfig", "").contains("\"globalConfig\":{\"delayMillis\":0}"));
    }

    @Test
    public void expandingAppendsToTheLastRowOnly() {
        PrefetchManager manager = new PrefetchManager();
        CommonStrategy strategy = new CommonStrategy();
        strategy.mDefaultVolume = new int[][] {{1, 2}, {3, 4, 5}};
        strategy.mExpandOffsetConfig = new ExpandOffsetConfig();
        strategy.mExpandOffsetConfig.mExpandVolume = new int[] {6, 7};

        // Expands the strategy in place, without returning a new one.
        manager.expandStrategyVolumes(strategy);

        // Only the last row grows: [3, 4, 5] plus [6, 7] gives [3, 4, 5, 6, 7]. The first row
        // stays [1, 2].
        assertEquals("[[1, 2], [3, 4, 5, 6, 7]]", java.util.Arrays.deepToString(strategy.mDefaultVolume));
        assertEquals(4, strategy.mExpandOffsetConfig.mStartOffset);
        // A null second argument makes expandVolumes return null.
        assertNull(manager.expandVolumes(1, null, new int[] {1}));
        // Expanding volumes does not mark the manager as started.
        assertFalse(manager.started);
    }
}
