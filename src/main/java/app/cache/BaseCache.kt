/*
 * Declares what a disk cache must provide: a root path, an expiry day limit, size and item-count
 * limits, cleanup by age or to a target cost, and its current size. Compression, stats and path
 * config are optional hooks with defaults, and revertCompress by default only calls onFinish.
 */
package app.cache

import app.cache.config.CacheConfig2
import app.diskcache.DiskCacheManager

abstract class BaseCache {
    abstract fun mExpiredDayLimit(): Int
    abstract val rootPath: String
    open fun doCompress() {

    }

    open val cacheStatsInfo: Map<String, Any?>? get() = null

    abstract fun maxLimitCachedSize(): Long

    abstract fun maxLimitCachedItemCount(): Long

    abstract fun cleanCacheOlderThanDay(day: Int)

    abstract fun cleanCacheOlderThanSeconds(sec: Double)
    abstract fun cleanCacheToFitCost(cost: Long)
    abstract fun currentCachedSize(): Long

    open fun revertCompress(reason: String, onFinish: () -> Unit = {}) {
        onFinish()
    }

    /**
     * This getter runs on every access, so it looks up the config for whatever rootPath currently
     * returns.
     */
    open val pathConfig: CacheConfig2 get() = DiskCacheManager.INSTANCE.getPathConfig(rootPath, true)

}
