/*
 * Computes Fresco bitmap memory cache limits from the device's per-app memory class. If the static
 * flag is set and a positive configured maximum exists, that branch wins and caps the total at the
 * smaller of the maximum and the memory class. Otherwise a tiered table picks the total and
 * per-entry sizes. Both branches allow 256 entries and re-check the params every second.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import imageconfig.ImageConfig;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class MemoryParamsSupplier implements Supplier<MemoryCacheParams> {
    public static final long ONE_SECOND_MS = TimeUnit.SECONDS.toMillis(1);
    /**
     * Static, so setting it switches every instance to the configured-limit branch in get.
     */
    public static AtomicBoolean customLimitEnabled = new AtomicBoolean(false);
    public ActivityManager activityManager;
    public Context context;
    public boolean isLowMemoryDevice;
    public boolean limitEntries;

    public MemoryParamsSupplier(Context context) {
        if (PatchProxy.applyVoidOneRefs(context, this, MemoryParamsSupplier.class, "2")) {
            return;
        }
        this.isLowMemoryDevice = false;
        this.limitEntries = true;
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService("activity");
    }

    @Override
    @androidx.annotation.NonNull
    public MemoryCacheParams get() {
        Object result = PatchProxy.apply(this, MemoryParamsSupplier.class, "3");
        if (result != PatchProxyResult.class) {
            return (MemoryCacheParams) result;
        }
        int availableCacheSize;
        int entrySizeLimit = 1048576;
        // getMemoryClass is in megabytes, so 192 gives 201326592 bytes.
        int memoryLimit = Math.min(this.activityManager.getMemoryClass() * 1048576, Integer.MAX_VALUE);

        if (customLimitEnabled.get() && ImageConfig.getMaxMemoryCacheSize() > 0) {
            return new MemoryCacheParams(Math.min(memoryLimit, ImageConfig.getMaxMemoryCacheSize()), 256, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, ONE_SECOND_MS);
        }

        // Tiers are below 32 MiB, below 64 MiB, up to 256 MiB, and above. In the first three,
        // isLowMemoryDevice selects the larger sizes, and the smallest non-low tier keeps the 1
        // MiB entry limit.
        if (memoryLimit < 33554432) {
            if (this.isLowMemoryDevice) {
                entrySizeLimit = 2097152;
                availableCacheSize = 8388608;
            } else {
                availableCacheSize = 4194304;
            }
        } else if (memoryLimit < 67108864) {
            if (this.isLowMemoryDevice) {
                entrySizeLimit = 4194304;
                availableCacheSize = 12582912;
            } else {
                entrySizeLimit = 2097152;
                availableCacheSize = 6291456;
            }
        } else if (memoryLimit <= 268435456) {
            // For 192 MiB, 201326592/10 + 10485760 gives a total of 30618419 and an entry limit of
            // 3827302; the low-memory flag doubles both.
            availableCacheSize = memoryLimit / 10 + 10485760;
            entrySizeLimit = availableCacheSize / 8;

            if (this.isLowMemoryDevice) {
                availableCacheSize *= 2;
                entrySizeLimit *= 2;
            }
        } else {
            // For 512 MiB, 536870912/10 + 20971520 gives 74658611. The entry limit is a quarter of
            // that, 18664652, above API 23 and an eighth at or below it. The low-memory flag fixes
            // the total at 128 MiB.
            availableCacheSize = this.isLowMemoryDevice ?
                    134217728 :
                    memoryLimit / 10 + 20971520;

            entrySizeLimit = Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ?
                    (availableCacheSize / 8) :
                    (availableCacheSize / 4);
        }

        int maxEntries = 256;
        // limitEntries starts true; clearing it removes the per-entry size cap.
        int maxEntrySize = this.limitEntries ? entrySizeLimit : Integer.MAX_VALUE;
        return new MemoryCacheParams(availableCacheSize, maxEntries,
                Integer.MAX_VALUE, Integer.MAX_VALUE,
                maxEntrySize, ONE_SECOND_MS);
    }
}
