package design.cdn

import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * The preloaded design-resource folders. Each key of sPreloadDirMap is a token prefix ("" for
 * tokens of no listed prefix) with its root folder; under it, <resType>/<preload folder>/.
 */
object PreloadDirs {
    @JvmField
    val sPreloadDirMap: MutableMap<String, File> = ConcurrentHashMap()

    @JvmField
    val dirCache = DirCache()

    class DirCache {
        private val cache = ConcurrentHashMap<String, Map<String, String>>()

        /** Preload folder name → its path ending in "/", listed once per prefix and type. */
        fun dirMap(item: String, resType: String): Map<String, String> =
            cache.getOrPut("$item|$resType") {
                val typeDir = sPreloadDirMap[item]?.let { File(it, resType) }
                typeDir?.listFiles()?.filter { it.isDirectory }
                    ?.associate { it.name to it.absolutePath + "/" } ?: emptyMap()
            }
    }
}
