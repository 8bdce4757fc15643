package diskcache.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.lru.CacheEntry;
import app.cache.lru.LruCache2;
import app.lrucache.LruMetaStore;
import app.monitor.MonitorManager;
import cache.service.CacheService;
import testing.DiskCacheConfig;

/** The disk-cache engine keeps one LRU cache per white-listed path and tracks its keys. */
@RunWith(RobolectricTestRunner.class)
public class DDCCacheManagerTest {
    private String root;

    @Before
    public void setUp() {
        MonitorManager.monitorHolder.set(null);
        DiskCacheConfig.set("{\"enable\":true,\"customPathConfigList\":[{\"/innerPackage/files/ddc\":{\"diskCacheSizeLimit\":1000}}]}");
        root = DiskCacheConfig.files("ddc");
    }

    @After
    public void tearDown() {
        DiskCacheConfig.forget();
    }

    @Test
    public void readsOfAWhiteListedPathAreTrackedInItsOneCache() throws Exception {
        DDCCacheManager manager = DDCCacheManager.instance;
        LruCache2 cache = manager.getOrCreateLruCache(root);
        assertSame(cache, manager.getOrCreateLruCache(root));

        // A read of a missing file is a miss of its key; the key counts as accessed afterwards.
        CacheService.instance.readAsync(root, "bundle1", true);
        CacheService.executor.submit(() -> { }).get();
        CacheEntry entry = LruMetaStore.INSTANCE.getEntry(root, "bundle1");
        assertNotNull(entry);
        assertEquals(1, entry.missCount);
        assertTrue(manager.isKeyAccessed(root, "bundle1"));
        assertFalse(manager.isKeyAccessed(root, "other"));
        assertFalse(manager.isKeyAccessed(root + "/elsewhere", "bundle1"));

        // A nested path is counted against the key that holds it; deleting the key drops it.
        assertEquals("bundle1", cache.toCacheKey("bundle1" + File.separator + "index.js"));
        manager.onFileDeleted(root, "bundle1", false);
        assertNull(LruMetaStore.INSTANCE.getEntry(root, "bundle1"));

        // Deleting the whole path drops its stored entries and its cache; the next one is new.
        LruMetaStore.INSTANCE.putEntry(root, new CacheEntry("bundle2", 1L, 0, 1L, false, 0, 0), true);
        manager.onFileDeleted(root, "", false);
        assertNull(manager.getLruCache(root));
        assertFalse(LruMetaStore.prefs.contains(root + "|bundle2"));
        assertFalse(cache == manager.getOrCreateLruCache(root));
    }
}
