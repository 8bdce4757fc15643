/*
 * Supplies CacheService's executor with its worker thread: each thread gets the fixed name
 * DDCCacheServiceThread and priority 4, one below Thread.NORM_PRIORITY, so cache bookkeeping
 * yields to normal-priority work.
 */
package cache.service;

import java.util.concurrent.ThreadFactory;

public final class CacheThreadFactory implements ThreadFactory {
    public static final CacheThreadFactory instance;

    static {
        CacheThreadFactory cacheThreadFactory = new CacheThreadFactory();
        instance = cacheThreadFactory;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        CacheService cacheService = CacheService.instance;
        Thread thread = new Thread(runnable, "DDCCacheServiceThread");
        thread.setPriority(4);
        return thread;
    }
}
