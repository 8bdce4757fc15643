/*
 * Configures the disk cache so bundles under files/kopclean may be cleaned after 7 days. It marks
 * "used" as tracked through the cache service, then asks the cleaner which of four bundle records
 * to offer. The cleaner offers nothing until monitoring is initialised. After that it offers "old"
 * (8 days, white-listed) and "untracked" (fresh but unknown to the cache). It skips "used"
 * (tracked) and "kept" (old but not white-listed). MonitorManager and DiskCacheConfig are static,
 * so teardown resets both.
 */
package app.preload.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.monitor.CommonConfig;
import app.monitor.MonitorManager;
import cache.service.CacheService;
import testing.DiskCacheConfig;

/** The bundle-cache cleaner offers white-listed bundles that expired or that the disk cache no longer tracks. */
@RunWith(RobolectricTestRunner.class)
public class KwaiKopCacheCleanerTest {

    @After
    public void tearDown() {
        // Monitoring and cache config are process-wide statics; clearing them keeps the next test
        // from starting with monitoring on.
        MonitorManager.monitorHolder.set(null);
        DiskCacheConfig.forget();
    }

    @Test
    public void offersExpiredAndUntrackedWhiteListedBundles() throws Exception {
        DiskCacheConfig.set("{\"enable\":true,\"customPathConfigList\":[{\"/innerPackage/files/kopclean\":"
                +  "{\"enableClearCache\":true,\"expiredDayLimit\":7}}]}");
        String root = DiskCacheConfig.files("kopclean");
        // The read runs on CacheService.executor, and the empty task's get() blocks until the
        // executor has reached it behind this read.
        CacheService.instance.readAsync(root, "used", true);
        CacheService.executor.submit(() -> { }).get();
        // Seconds, like lastUsedTime: 8 * 24 * 3600 = 691200 s, beyond the 7-day limit of 604800
        // s.
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> bundles = Arrays.asList(
                bundle(root + "/old", now - 8 * 24 * 3600, true),
                bundle(root + "/untracked", now, true),
                bundle(root + "/used", now, true),
                bundle(root + "/kept", now - 8 * 24 * 3600, false));
        KwaiKopCacheCleaner cleaner = new KwaiKopCacheCleaner();

        // Without monitoring nothing is offered.
        assertTrue(cleaner.queryRecords(root + "/", bundles).isEmpty());

        MonitorManager.init(RuntimeEnvironment.getApplication(), new CommonConfig(null, null));
        List<Map<String, Object>> offered = cleaner.queryRecords(root + "/", bundles);
        List<Object> paths = new ArrayList<>();
        for (Map<String, Object> map : offered) {
            paths.add(map.get("path"));
        }
        // Offered records come back in input order: old before untracked.
        assertEquals(Arrays.asList(root + "/old", root + "/untracked"), paths);
    }

    private static Map<String, Object> bundle(String path, long lastUsedTime, boolean whitelist) {
        Map<String, Object> map = new HashMap<>();
        map.put("path", path);
        map.put("lastUsedTime", lastUsedTime);
        map.put("isWhitelist", whitelist);
        return map;
    }
}
