/*
 * Thread factory for the cache manager's work. Each thread it makes is named DDCCacheManagerThread
 * and gets priority 4, one below Thread.NORM_PRIORITY.
 */
package diskcache.control;

import java.util.concurrent.ThreadFactory;

public final class DdcThreadFactory implements ThreadFactory {
    public static final DdcThreadFactory INSTANCE = new DdcThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        DDCCacheManager cacheManager = DDCCacheManager.instance;
        Thread thread = new Thread(runnable, "DDCCacheManagerThread");
        thread.setPriority(4);
        return thread;
    }
}
