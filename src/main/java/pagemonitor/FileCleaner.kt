package pagemonitor

import java.io.File

/** Deletes one file (or folder) when run. */
class FileCleaner(private val file: File) : () -> Unit {
    override fun invoke() {
        file.deleteRecursively()
    }
}
