/*
 * Checks that PrefetchAwareEntry unwraps a PrefetchBitmapContainer passed as its caller context.
 * It stores is_prefetch as TRUE and the container's cache choice in its memory map, and exposes
 * the wrapped object as the caller context. A plain caller context leaves is_prefetch unset.
 */
package app.imagecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import qa.PrefetchBitmapContainer;

@RunWith(RobolectricTestRunner.class)
public class PrefetchAwareEntryTest {
  /**
   * All other arguments are fixed, so only the caller context differs between cases.
   */
  private PrefetchAwareEntry entry(Object callerContext) {
    return new PrefetchAwareEntry("https://a/b.png", null, RotationOptions.autoRotate(), ImageDecodeOptions.defaults(), null, null, callerContext);
  }

  @Test
  public void keepsPrefetchFlagOnlyForAContainer() {
    Object context = new Object();
    // The container's wrapped context, true flag and "main" feed the caller context, the prefetch
    // flag and the cache choice read below.
    PrefetchAwareEntry prefetched = entry(new PrefetchBitmapContainer(context, true, "main"));
    assertEquals(Boolean.TRUE, prefetched.getFromMemory("is_prefetch"));
    assertEquals("main", prefetched.getFromMemory("bitmap_memory_cache_choice"));
    assertEquals(context, prefetched.getCallerContext());
    assertNull(entry(context).getFromMemory("is_prefetch"));
  }
}
