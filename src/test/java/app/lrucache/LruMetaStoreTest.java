package app.lrucache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.lru.CacheEntry;
import app.path.PathUtils;

/** LRU metadata and statistics of disk-cache entries, kept in memory and mirrored into preferences. */
@RunWith(RobolectricTestRunner.class)
public class LruMetaStoreTest {

    @Test
    public void putEntryIsReadBackAndStoredUnderPathBarKey() {
        LruMetaStore store = LruMetaStore.INSTANCE;
        CacheEntry entry = new CacheEntry("k", 10L, 0, 1L, false, 0, 0);
        store.putEntry("dir", entry, true);

        assertSame(entry, store.getEntry("dir", "k"));
        assertNotNull(LruMetaStore.prefs.getString("dir|k", null));
        assertNull(store.getEntry("dir", "other"));

        // A hit and a miss are counted on the entry; unknown keys are ignored.
        store.recordAccess("dir", "k", true, true);
        store.recordAccess("dir", "k", false, false);
        store.recordAccess("dir", "none", true, true);
        assertEquals(1, entry.hitCount);
        assertEquals(1, entry.missCount);
        assertEquals(1, entry.accessCount);
        assertNull(store.getEntry("dir", "none"));

        assertEquals("a/b", PathUtils.INSTANCE.trimSlashes("/a/b/"));
    }

    @Test
    public void statisticsSplitExistingAndMissingFiles() throws Exception {
        File dir = new File(System.getProperty("java.io.tmpdir"), "lrustats" + System.nanoTime());
        new File(dir, "present").mkdirs();
        new File(dir, "present/f").createNewFile();
        String path = dir.getAbsolutePath();
        CacheStaticsStore store = CacheStaticsStore.INSTANCE;
        CacheStaticsStore.recordStatistics(store, path, "present", 10L, 5L, 0L, 0L, 0L, 0L, false, 0, null);
        CacheStaticsStore.recordStatistics(store, path, "gone", 4L, 5L, 0L, 6L, 0L, 0L, false, 0, null);

        CacheLimits limits = store.computeStatistics(path);
        // CacheLimits takes the counts under its own names: version is the count of existing
        // entries, maxSize the misses of missing ones, expireTime and timeout the accessed sizes.
        assertEquals(1, limits.version);
        assertEquals(1, limits.maxSize);
        assertEquals(10L, limits.expireTime);
        assertEquals(4L, limits.timeout);
        assertTrue(store.getPaths().contains(path));
    }

    @Test
    public void firstStatisticsOfAKeyAreStored() {
        CacheStaticsStore.recordStatistics(CacheStaticsStore.INSTANCE, "firstdir", "new", 10L, 5L, 0L, 0L, 0L, 0L, true, 0, null);

        assertNotNull(CacheStaticsStore.prefs.getString("firstdir|new", null));
    }
}
