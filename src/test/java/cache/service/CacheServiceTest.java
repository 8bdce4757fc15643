/*
 * Sets a disk cache config that lists one custom path, with root pointing at that path's files
 * directory. The test then compares the listed directory with a subdirectory the config does not
 * list.
 */
package cache.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.lrucache.CacheStaticsStore;
import app.lrucache.LruMetaStore;
import app.monitor.MonitorManager;
import testing.DiskCacheConfig;

/** Writes on an enabled path are recorded in the LRU metadata and statistics; the file stays as it is. */
@RunWith(RobolectricTestRunner.class)
public class CacheServiceTest {
    private String root;

    @Before
    public void setUp() {
        // Clears the monitor holder so that each test starts without one.
        MonitorManager.monitorHolder.set(null);
        // The only listed path is under files/svc with a size limit of 1000, so root is cacheable
        // and root/other is not.
        DiskCacheConfig.set("{\"enable\":true,\"customPathConfigList\":[{\"/innerPackage/files/svc\":{\"diskCacheSizeLimit\":1000}}]}");
        root = DiskCacheConfig.files("svc");
    }

    @After
    public void tearDown() {
        // Removes the config so that later tests do not inherit it.
        DiskCacheConfig.forget();
    }

    @Test
    public void writeOnAnEnabledPathIsRecordedAndTheFileIsUntouched() throws Exception {
        File file = new File(root, "asset");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "data".getBytes(StandardCharsets.UTF_8));

        assertTrue(CacheService.instance.isCacheable(root));
        assertFalse(CacheService.instance.isCacheable(root + "/other"));
        CacheService.instance.writeAsync(root, "asset", true, false);
        CacheService.instance.writeAsync(root + "/other", "asset", true, false);
        // Waits on an empty task submitted after the writes, so the checks below read the stores
        // only after the queued writes.
        CacheService.executor.submit(() -> { }).get();

        assertNotNull(LruMetaStore.INSTANCE.getEntry(root, "asset"));
        // A lastWriteTime above 0 shows that the write stamped the entry with a time.
        assertTrue(CacheStaticsStore.memoryCache.get(root).get("asset").lastWriteTime > 0);
        assertFalse(CacheStaticsStore.memoryCache.containsKey(root + "/other"));
        assertEquals("data", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
