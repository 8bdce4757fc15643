/*
 * Tests TimestampRecorder. A config maps ft IMG to biz rt, whose cache path is /data/kop with one
 * white path. A message for biz rt on that path lists fts IMG and VIDEO. Only IMG is stamped,
 * under the key IMG|rt|/data/kop, with the white list copied and a seconds timestamp stored for
 * the cache key. A second stamp for another key adds to the same entry.
 */
package app.cache.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.preload.BizControlConfig;
import app.preload.PreloadControlConfig;
import app.preload.PreloadDenyPolicyData;
import app.preload.PreloadFtControlConfig;

import com.kwai.performance.fluency.dynamic.disk.preload.model.KwaiDDCDownloadBizMessage;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pre-download's policy tag is stamped only for the fts whose biz config names its path. */
@RunWith(RobolectricTestRunner.class)
public class TimestampRecorderTest {
    @After
    public void tearDown() {
        // These PreloadManager maps are static, so each test clears them.
        PreloadManager.bizConfigMap.clear();
        PreloadManager.policyEntries.clear();
    }

    @Test
    public void stampsOnlyConfiguredFts() {
        BizControlConfig biz = new BizControlConfig();
        biz.cachePaths.add("/data/kop");
        biz.whitePaths.add("/data/kop/a");
        HashMap<String, BizControlConfig> bizConfigs = new HashMap<>();
        bizConfigs.put("rt", biz);
        PreloadControlConfig config = new PreloadControlConfig();
        config.ftControlConfigs = new HashMap<>();
        // Only IMG gets a biz config, so VIDEO is skipped below.
        config.ftControlConfigs.put("IMG", new PreloadFtControlConfig(bizConfigs));
        PreloadManager.INSTANCE.dispatchConfigUpdate(config);

        KwaiDDCDownloadBizMessage message = new KwaiDDCDownloadBizMessage();
        message.setBizType("rt");
        message.setDiskDDCCachePath("/data/kop");
        message.setDiskCacheKey("bundle1");
        message.setFtList(Arrays.asList("IMG", "VIDEO"));
        new TimestampRecorder(message).run();

        PreloadDenyPolicyData entry = PreloadManager.policyEntries.get("IMG|rt|/data/kop");
        assertEquals(Arrays.asList("/data/kop/a"), entry.whitelist);
        // The stamp is in seconds, so it cannot exceed the current milliseconds divided by 1000.
        assertTrue(entry.getPolicyMap().get("bundle1") <= System.currentTimeMillis() / 1000L);
        assertNull(PreloadManager.policyEntries.get("VIDEO|rt|/data/kop"));

        // A second stamp keeps the entry and its lists.
        message.setDiskCacheKey("bundle2");
        new TimestampRecorder(message).run();
        // The second stamp, for bundle2, adds a second key to the existing entry.
        assertEquals(2, PreloadManager.policyEntries.get("IMG|rt|/data/kop").getPolicyMap().size());
        // No new entry is created; there is still just the IMG one.
        assertEquals(1, PreloadManager.policyEntries.size());
    }
}
