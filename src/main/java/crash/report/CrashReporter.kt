package crash.report

import crash.message.CrashMessage
import java.io.File

/** What the crash monitor asks of the app while it writes a crash report. */
interface CrashReporter {
    fun writeRecentLifeCycleLogs(file: File?)

    fun log(tag: String?, message: String?)

    fun fillMessage(e: Throwable?, message: CrashMessage): CrashMessage
}
