/*
 * Tests the age-based and size-based cleaning of the folder that HodorMediaFileManager reports as
 * its root. Cleaning touches the folder only when the disk-cache config, stored as JSON in
 * CacheBlackListSource preferences, is enabled and lists that folder under customPathConfigList;
 * the last test shows an unlisted folder left as it is. DiskCacheManager keeps the parsed config
 * and path set in static fields, so they are cleared before and after each test so that one test's
 * config is not served to another.
 */
package com.kwai.video.hodor.cacheManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.diskcache.CacheBlackListSource;
import app.diskcache.DiskCacheManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HodorMediaFileManagerTest {
    /**
     * One day in milliseconds, used to backdate file timestamps.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final HodorMediaFileManager manager = new HodorMediaFileManager();
    private File dir;

    @Before
    public void setUp() {
        DiskCacheManager.cachedConfig = null;
        DiskCacheManager.cachedPathSet = null;
        // Each test runs in its own app folders.
        com.kwai.video.hodor.HodorConfig.mediaDirFullPath = null;
        // The root folder may not exist yet in a fresh app, so it is created before files are
        // written into it.
        dir = new File(manager.getRootPath());
        dir.mkdirs();
    }

    @After
    public void tearDown() {
        DiskCacheManager.cachedConfig = null;
        DiskCacheManager.cachedPathSet = null;
    }

    /** The disk-cache switch as the config service stores it: on, with the media folder listed. */
    private void listMediaFolderInDiskCacheConfig() {
        // Config paths are relative to the inner package root and carry an /innerPackage prefix:
        // for a root R and a media folder R/x/y the entry is /innerPackage/x/y, which needs the
        // media path to start with the root.
        String root = CacheBlackListSource.INSTANCE.getInnerPackageRoot();
        String path = "/innerPackage" + manager.getRootPath().substring(root.length());
        // commit, unlike apply, writes synchronously, so the config is in place before the manager
        // cleans.
        CacheBlackListSource.INSTANCE.getPrefs().edit().putString("AndroidDynamicDiskCacheConfig",
                "{\"enable\":true,\"customPathConfigList\":[{\"" + path + "\":{}}]}").commit();
    }

    private File file(String name, int bytes, long ageMillis) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        // Age is given by backdating the modification time: a file aged 8 days is past a 7-day
        // limit, while one aged 1 day is not.
        file.setLastModified(System.currentTimeMillis() - ageMillis);
        return file;
    }

    @Test
    public void cleaningByAgeDeletesFilesOlderThanTheDaysAndTheSizeDrops() throws IOException {
        listMediaFolderInDiskCacheConfig();
        File old = file("old.mp4", 300, 8 * DAY);
        File recent = file("recent.mp4", 100, DAY);
        // The cached size is the sum of the file lengths: 300 + 100 = 400.
        assertEquals(400, manager.currentCachedSize());

        manager.cleanCacheOlderThanDay(7);

        assertFalse(old.exists());
        assertTrue(recent.exists());
        assertEquals(100, manager.currentCachedSize());
    }

    @Test
    public void fittingToACostRemovesTheOldestFirstAndAZeroDayCountDoesNothing() throws IOException {
        listMediaFolderInDiskCacheConfig();
        File oldest = file("a.mp4", 200, 3 * DAY);
        File newer = file("b.mp4", 200, 2 * DAY);
        File newest = file("c.mp4", 200, DAY);

        // A day count of 0 deletes nothing rather than everything, so all three files stay and the
        // size is 600.
        manager.cleanCacheOlderThanDay(0);
        assertEquals(600, manager.currentCachedSize());

        // Fitting 600 bytes into 450 means freeing at least 150; removing the oldest 200-byte file
        // leaves 400, so deletion stops there and the two newer files survive.
        manager.cleanCacheToFitCost(450);

        assertFalse(oldest.exists());
        assertTrue(newer.exists());
        assertTrue(newest.exists());
    }

    @Test
    public void aFolderTheDiskCacheConfigDoesNotListIsLeftAlone() throws IOException {
        // No config is written here and setUp cleared the cached one, so the folder is not listed.
        File old = file("old.mp4", 300, 8 * DAY);

        manager.cleanCacheOlderThanDay(7);

        assertTrue(old.exists());
    }
}
