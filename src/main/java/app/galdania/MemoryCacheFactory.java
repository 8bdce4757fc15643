/*
 * Zero-argument function that builds a new MemoryLruCache from the stored size and SizeCalculator
 * each time invoke runs, so a caller wanting one shared cache must keep the first result.
 */
package app.galdania;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class MemoryCacheFactory implements Function0 {
    public final int size;
    public final SizeCalculator sizeCalculator;

    public MemoryCacheFactory(int size, SizeCalculator sizeCalculator) {
        super();
        this.size = size;
        this.sizeCalculator = sizeCalculator;
    }


    @Override
    public final Object invoke() {
        // A non-sentinel PatchProxy result is returned as the cache; PatchProxy.onMethodExit runs
        // only on the path that builds the cache here.
        Object result = PatchProxy.applyIntObjectWithListener(LruMemoryCache.class, "10", (Object)null, this.size, this.sizeCalculator);
        if (result != PatchProxyResult.class) {
            return (MemoryLruCache)result;
        } else {
            MemoryLruCache cache = new MemoryLruCache(this.size,this.sizeCalculator);
            PatchProxy.onMethodExit(LruMemoryCache.class, "10");
            return cache;
        }
    }


}
