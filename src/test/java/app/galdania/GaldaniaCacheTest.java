/*
 * Checks the memory and disk caches. Entries given a 1 ms expiry are gone after a 5 ms sleep while
 * plain entries stay. Changing the memory cache's version hides earlier entries. A new disk-cache
 * instance over the same directory reads back stored values, storing still works after clear, and
 * an empty cache name is refused at construction.
 */
package app.galdania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class GaldaniaCacheTest {
  @Test
  public void memoryEntryExpiresAndVersionChangeDropsIt() throws Exception {
    LruMemoryCache<String> cache = new LruMemoryCache<>(10, 1, null, 0, null);
    cache.putWithExpiry("k", "v", String.class, 1L);
    cache.put("keep", "w", String.class);
    Thread.sleep(5);
    // The 1 ms expiry has passed after sleeping 5 ms, so k reads as null while keep is still
    // there.
    assertNull(cache.get("k", String.class));
    assertEquals("w", cache.get("keep", String.class));
    // Bumping the version makes earlier entries unreadable even though none of them expired.
    cache.version = 2;
    assertNull(cache.get("keep", String.class));
  }

  @Test
  public void diskCacheKeepsValuesAcrossInstancesUntilExpiry() throws Exception {
    IocTable.install();
    File dir = Files.createTempDirectory("poi").toFile();
    PoiDiskLruCache<Integer> cache = new PoiDiskLruCache<>("poi", dir, 1 << 20, 1);
    cache.put("a", 42, Integer.class);
    cache.putWithExpiry("b", 7, Integer.class, 1L);
    Thread.sleep(5);
    // A second instance over the same directory sees a, so values persist on disk. b's 1 ms expiry
    // has already passed.
    PoiDiskLruCache<Integer> again = new PoiDiskLruCache<>("poi", dir, 1 << 20, 1);
    assertEquals(Integer.valueOf(42), again.get("a", Integer.class));
    assertTrue(again.contains("a"));
    assertNull(again.get("b", Integer.class));
  }

  @Test
  public void diskCacheStoresAgainAfterClear() throws Exception {
    IocTable.install();
    File dir = Files.createTempDirectory("poi").toFile();
    PoiDiskLruCache<Integer> cache = new PoiDiskLruCache<>("poi", dir, 1 << 20, 1);
    cache.put("a", 42, Integer.class);
    cache.clear();
    cache.put("b", 7, Integer.class);
    assertEquals(Integer.valueOf(7), cache.get("b", Integer.class));
    // Clear removed a, and b, stored afterwards, reads back normally.
    assertNull(cache.get("a", Integer.class));
  }

  @Test(expected = IllegalArgumentException.class)
  public void diskCacheRejectsEmptyKey() {
    // An empty name is expected to throw at construction, before the directory is used.
    new PoiDiskLruCache<Integer>("", new File("."), 1, 1);
  }
}
