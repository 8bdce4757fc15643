package web.offline

import java.io.File
import netutil.FileUtils

/** The offline packages' root folder and the leftovers of downloads and installs in it. */
class OfflinePaths {
    fun getRootDir(): File = File(OfflinePackageHandler.OFFLINE_ROOT_PATH)

    /** Deletes the downloaded zips and patches and any half-done unzip; installed packages stay. */
    fun cleanUp() {
        FileUtils.deleteFile(File(OfflinePackageHandler.ZIP_ROOT_PATH))
        FileUtils.deleteFile(File(OfflinePackageHandler.PATCH_ROOT_PATH))
        getRootDir().listFiles()?.filter { it.name.endsWith("_temp_unzip") }?.forEach { FileUtils.deleteFile(it) }
    }
}
