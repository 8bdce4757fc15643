/*
 * Mutable record that describes one download for disk preloading: the business type and tags, the
 * source URL, the cache and target paths, the priority, the bundle ranking and the access state,
 * plus free-form custom parameters.
 */
package com.kwai.performance.fluency.dynamic.disk.preload.model

import androidx.annotation.Keep

/**
 * Unset numeric fields default to -1, except lastAccessTimeSeconds, which defaults to 0.
 * diskCacheKey defaults to the literal text "NULL", not to a null reference.
 */
@Keep
data class KwaiDDCDownloadBizMessage(
    var bizType: String = "",
    var bizFt: String = "",
    var downloadUrl: String = "",
    var ftList: List<String> = ArrayList(),
    var diskCachePath: String = "",
    var diskCacheKey: String = "NULL",
    var isActivity: Boolean = false,
    var activityExpireTime: Long = -1L,
    var totalRange: Int = -1,           // 项目全量Bundle数目
    var topNRange: Int = -1,            // 项目热点Bundle数目
    var curRange: Int = -1,             // 当前bundle的排序排名
    var customParams: Map<String, Any> = HashMap(),
    var diskDDCCachePath: String = "",
    var downloadPriority: Int = -1,
    var targetPath: String = "",
    var isCustomWhitelist: Boolean = false,
    var lastAccessTimeSeconds: Long = 0L,  // 最后受访时间
    var isExisting: Boolean = false
)
