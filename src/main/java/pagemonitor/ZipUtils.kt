package pagemonitor

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Zips files, each under its own name, into one archive. */
object ZipUtils {
    @JvmStatic
    fun zip(files: Array<File>, zipPath: String) {
        ZipOutputStream(File(zipPath).outputStream().buffered()).use { out ->
            files.forEach { file ->
                out.putNextEntry(ZipEntry(file.name))
                file.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
    }
}
