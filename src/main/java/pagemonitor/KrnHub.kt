package pagemonitor

import io.reactivex.Observable
import java.io.File

/**
 * Where the page monitor's debug logs go: the folder they are written to, and the uploader for a
 * zipped log. The first commit has no log upload service; until one is set, an upload reports
 * failure (so the debug log is kept and the page's stage entry stays).
 */
class KrnHub {
    var logDir: File = File(app.monitor.AppContext.get().filesDir, "page_monitor_log").apply { mkdirs() }

    @JvmField
    var uploader: ((File) -> Observable<Boolean>)? = null

    fun upload(file: File): Observable<Boolean> = uploader?.invoke(file) ?: Observable.just(false)

    companion object {
        @JvmStatic
        val instances: KrnHub by lazy { KrnHub() }
    }
}
