package eveconfig

import cachestrategy.CachePolicy

/** How the eve SDK caches features: on or off, where, by which policy, with per-key limits. */
class CacheConfig(
    val enabled: Boolean,
    val cacheDir: String?,
    val policy: CachePolicy,
    val persistent: Boolean,
    val keyLimits: Map<String, Any>,
    val keyExpiries: Map<String, Any>,
    val memoryThreshold: ThresholdConfig,
    val diskThreshold: ThresholdConfig
)
