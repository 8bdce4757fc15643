/*
 * Terminal consumer for the memory-cache injection stream: each Unit item only writes an info log
 * under the YodaXCache tag. One shared INSTANCE serves every subscription because the class holds
 * no state.
 */
package yoda.cache;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;
import logging.Logger2;
import kotlin.Unit;

public final class MemoryCacheInjectConsumer<T> implements Consumer {
    public static final MemoryCacheInjectConsumer INSTANCE = new MemoryCacheInjectConsumer<>();

    @Override
    public void accept(Object obj) {
        if (PatchProxy.applyVoidOneRefs((Unit) obj, this, MemoryCacheInjectConsumer.class, "1")) {
            return;
        }
        Logger2.INSTANCE.info("YodaXCache", "decideInjectMemoryCache, injectMemoryCache");
    }
}
