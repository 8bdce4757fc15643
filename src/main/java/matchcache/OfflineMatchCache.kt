package matchcache

import java.util.concurrent.ConcurrentHashMap

/** Urls already matched to files of an offline package, by package id. */
object OfflineMatchCache {
    private val byHyId = ConcurrentHashMap<String, MutableMap<String, String>>()

    @JvmStatic
    fun clearByHyId(hyId: String) {
        byHyId.remove(hyId)
    }
}
