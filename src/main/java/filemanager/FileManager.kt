package filemanager

import java.io.File

/**
 * Where the offline packages keep their files, and the app's file services the container was
 * started with (kept for the unified disk-cache manager).
 */
object FileManager {
    @JvmField
    var fileHandler: Any? = null

    @JvmField
    var cacheService: Any? = null

    @JvmField
    var cacheCleanerRegistrar: Any? = null

    @JvmField
    var ftHandler: Any? = null

    /** The file or folder of package {@code hyId} under {@code root}, whatever the access mode. */
    @JvmStatic
    fun getFile(root: String, hyId: String, mode: String, useFileManager: Boolean): File = File(root, hyId)
}
