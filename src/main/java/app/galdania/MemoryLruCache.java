/*
 * android.util.LruCache whose entry weight comes from an optional SizeCalculator, so maxSize is
 * counted in whatever unit that calculator returns.
 */
package app.galdania;

import android.util.LruCache;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class MemoryLruCache extends LruCache {
    public final SizeCalculator<MemoryCacheEntry<Object>> sizeCalculator;

    public MemoryLruCache(int maxSize, SizeCalculator<MemoryCacheEntry<Object>> sizeCalculator) {
        super(maxSize);
        this.sizeCalculator = sizeCalculator;
    }

    @Override
    public int sizeOf(Object key, Object value) {
        int size;
        // Keys must be String and values MemoryCacheEntry; any other type put into this cache
        // throws ClassCastException here when LruCache weighs it.
        String theKey = (String) key;
        MemoryCacheEntry<Object> theValue = (MemoryCacheEntry<Object>) value;

        Object result = PatchProxy.applyTwoRefs(theKey,theValue,this,MemoryLruCache.class,"1");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }


        SizeCalculator<MemoryCacheEntry<Object>> calculator = this.sizeCalculator;
        if (calculator != null) {
            size = calculator.sizeOf(theKey, theValue);
        } else {
            // Without a calculator the LruCache default weight of 1 applies, making maxSize an
            // entry count: maxSize 50 holds 50 entries.
            size = super.sizeOf(theKey, theValue);
        }

        return size;
    }

}
