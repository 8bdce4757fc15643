/*
 * Supplies Fresco memory cache parameters whose byte limit scales with the JVM heap ceiling: small
 * heaps get fixed small limits, and larger heaps use the configured megabyte count.
 */
package app.imagecache;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.TimeUnit;

public class DefaultMemoryParamsSupplier implements Supplier {
    public static final long EXPIRY_MS = TimeUnit.MINUTES.toMillis(5);
    public int maxSizeMb;

    public DefaultMemoryParamsSupplier(int i) {
        if (PatchProxy.applyVoidInt(DefaultMemoryParamsSupplier.class, "1", this, i)) {
            return;
        }
        this.maxSizeMb = i;
    }

    @Override
    public Object get() {
        int i;
        Object result = PatchProxy.apply(this, DefaultMemoryParamsSupplier.class, "2");
        if (result != PatchProxyResult.class) {
            return (MemoryCacheParams) result;
        }
        Object sizeResult = PatchProxy.apply(this, DefaultMemoryParamsSupplier.class, "3");
        if (sizeResult != PatchProxyResult.class) {
            i = ((Number) sizeResult).intValue();
        } else {
            // maxMemory returns a long, which is Long.MAX_VALUE when the heap has no limit, so it
            // is clamped to the int range before comparing.
            int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
            // Below 16 MiB of heap the limit is 1 MiB, and below 32 MiB it is 2 MiB; otherwise
            // maxSizeMb is converted to bytes, so 20 becomes 20971520.
            if (maxMemory < 16777216) {
                i = 1048576;
            } else if (maxMemory < 33554432) {
                i = 2097152;
            } else {
                i = this.maxSizeMb * 1048576;
            }
        }
        // The same limit is used for the total and the eviction queue sizes, with counts
        // unbounded; an eighth of it, 262144 for 2097152, goes in the per-entry position, and the
        // check interval is five minutes.
        int maxEntries = i / 8;
        return new MemoryCacheParams(i, Integer.MAX_VALUE, i, Integer.MAX_VALUE, maxEntries, EXPIRY_MS);
    }
}
