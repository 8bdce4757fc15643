/*
 * createSwitcher turns a VodAdaptiveConfig into a VodAdaptivePreloadTaskSwitcher, with manifest
 * type 1 and the low-device flag copied into its init, and returns null for an HLS config.
 * createTask then builds the priority task from that switcher and the config.
 */
package preload.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.kwai.video.hodor.VodAdaptivePreloadPriorityTask;
import com.kwai.video.wayne.hodor.mid.VodAdaptivePreloadTaskSwitcher;

import config.HlsPreloadConfig;
import config.VodAdaptiveConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An adaptive VOD config gives a manifest switcher, and its task gets the scene's limits. */
@RunWith(RobolectricTestRunner.class)
public class VodAdaptivePreloadTaskFactoryTest {
    @Test
    public void vodConfigGivesManifestSwitcherAndSceneLimits() {
        VodAdaptivePreloadTaskFactory factory = new VodAdaptivePreloadTaskFactory();
        VodAdaptiveConfig config = new VodAdaptiveConfig();
        config.url = "https://cdn.test/v.json";
        config.lowDevice = true;
        config.watchTime = 3000L;
        config.maxPreloadBytes = 900L;
        config.settings.preloadScene = 3;
        config.settings.preloadBytes = 500L;
        config.settings.expTag = "t1";

        // The cast holds only for the adaptive VOD config; other configs give no switcher.
        VodAdaptivePreloadTaskSwitcher switcher = (VodAdaptivePreloadTaskSwitcher) factory.createSwitcher(config);
        assertEquals(1, switcher.init.manifestType);
        assertEquals(true, switcher.init.lowDevice);

        // Scene 3 with a watch time: preload by time, capped at the scene's bytes, no minimum.
        VodAdaptivePreloadPriorityTask task = (VodAdaptivePreloadPriorityTask) factory.createTask(switcher, config);
        assertEquals(3000L, task.preloadDurationMs);
        // The scene's 500 bytes wins over the config's maxPreloadBytes of 900.
        assertEquals(500L, task.maxPreloadBytes);
        assertEquals(-1L, task.minPreloadBytes);
        // The scene's expTag is passed on as a JSON object under the key exp_tag.
        assertEquals("{\"exp_tag\":\"t1\"}", task.mExtraMessage);
        assertEquals("UNKNOWN", task.mBizType);
        assertEquals("DynamicPrefetcher", task.mGroupName);

        // An HlsPreloadConfig is not an adaptive VOD config, so no switcher is made.
        assertNull(factory.createSwitcher(new HlsPreloadConfig()));
    }
}
