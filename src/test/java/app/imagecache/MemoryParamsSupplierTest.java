/*
 * Checks the bitmap memory cache limits that MemoryParamsSupplier derives from the memory class
 * set on the shadow ActivityManager, and the fixed limits of DefaultMemoryParamsSupplier. At 20 MB
 * the default supplier gives 20 × 1048576 = 20971520 bytes, a max entry size of an eighth of that,
 * 2621440, and a check interval of 300000 ms, five minutes.
 */
package app.imagecache;

import static org.junit.Assert.assertEquals;

import android.app.ActivityManager;
import android.content.Context;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MemoryParamsSupplierTest {

    @Test
    public void bitmapCacheFollowsTheMemoryClass() {
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(128);
        MemoryParamsSupplier supplier = new MemoryParamsSupplier(context);

        MemoryCacheParams params = supplier.get();
        // With memory class 128 the cache is 23907532 bytes, and the max entry size 2988441 is an
        // eighth of that, rounded down from 2988441.5.
        assertEquals(23907532, params.maxCacheSize);
        assertEquals(256, params.maxCacheEntries);
        assertEquals(2988441, params.maxCacheEntrySize);

        // The low-memory flag with the same memory class gives 47815064, exactly double 23907532.
        supplier.isLowMemoryDevice = true;
        assertEquals(47815064, supplier.get().maxCacheSize);

        // Memory class 48 with the flag cleared gives 6291456 bytes, which is 6 × 1048576, 6 MB.
        Shadows.shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(48);
        supplier.isLowMemoryDevice = false;
        assertEquals(6291456, supplier.get().maxCacheSize);
    }

    @Test
    public void defaultSupplierTakesMegabytes() {
        MemoryCacheParams params = (MemoryCacheParams) new DefaultMemoryParamsSupplier(20).get();
        assertEquals(20971520, params.maxCacheSize);
        assertEquals(2621440, params.maxCacheEntrySize);
        assertEquals(300000L, params.paramsCheckIntervalMs);
    }
}
