package app.galdania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GaldaniaCacheTest {
  @Test
  public void memoryEntryExpiresAndVersionChangeDropsIt() throws Exception {
    LruMemoryCache<String> cache = new LruMemoryCache<>(10, 1, null, 0, null);
    cache.putWithExpiry("k", "v", String.class, 1L);
    cache.put("keep", "w", String.class);
    Thread.sleep(5);
    assertNull(cache.get("k", String.class));
    assertEquals("w", cache.get("keep", String.class));
    cache.version = 2;
    assertNull(cache.get("keep", String.class));
  }
}
