package web.offline

import java.io.File
import netutil.FileUtils

/** The offline packages' root folder and the leftovers of downloads and installs in it. */
class OfflinePaths {
    fun getRootDir(): File = OfflinePackageHandler.getOfflineRootFolder()

    /** The installed package's folder. */
    fun getPackageFile(hyId: String): File = File(getRootDir(), hyId)

    /** The package's downloaded zip. */
    fun getZipFile(hyId: String): File = File(OfflinePackageHandler.ZIP_ROOT_PATH, hyId)

    /** Deletes the downloaded zips and patches and any half-done unzip; installed packages stay. */
    fun cleanUp() {
        FileUtils.deleteFile(File(OfflinePackageHandler.ZIP_ROOT_PATH))
        FileUtils.deleteFile(File(OfflinePackageHandler.PATCH_ROOT_PATH))
        getRootDir().listFiles()?.filter { it.name.endsWith("_temp_unzip") }?.forEach { FileUtils.deleteFile(it) }
    }
}
