package design.cdn

import android.content.SharedPreferences
import java.util.Collections

/** Hands out the store of preload statistics. */
fun interface PreloadStoreProvider {
    fun store(): SharedPreferences
}

/**
 * Preload statistics of design resources: the icon lookups of this run, and the answers kept
 * from earlier runs (key → local path), read once and only when enabled.
 */
class KrnPageLoadTimeReport(enabled: Boolean, store: SharedPreferences?) {
    val records: MutableList<Record> = Collections.synchronizedList(ArrayList())

    val preloadMap: Lazy<Map<String, String>?> = lazy {
        if (!enabled || store == null) null
        else store.all.entries.mapNotNull { (key, value) -> (value as? String)?.let { key to it } }.toMap()
    }

    fun key(token: String, resType: String, dark: Int, mode: Int): String = "$token|$resType|$dark|$mode"

    data class Record(val token: String, val resType: String, val dark: Int, val mode: Int)
}
