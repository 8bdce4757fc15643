package injector

import com.kwai.yoda.Yoda
import java.util.concurrent.ConcurrentHashMap
import model.MatchInfo

/** Keeps the match info of the packages whose files are injected into pages, by package id. */
object OfflineInjector {
    @JvmField
    val hyIdSet: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private val matchInfos = ConcurrentHashMap<String, MatchInfo>()

    @JvmStatic
    fun clearMatchCache(hyId: String) {
        matchInfos.remove(hyId)
    }

    /** Reloads the package's match info from the offline handler and hands it to {@code callback}. */
    @JvmStatic
    fun loadMatchInfo(hyId: String, callback: ((MatchInfo?) -> Unit)?) {
        hyIdSet.add(hyId)
        val info = Yoda.get().offlinePackageHandler?.getMatchInfo(hyId)
        if (info != null) {
            matchInfos[hyId] = info
        }
        callback?.invoke(info)
    }
}
