package startup

import app.monitor.AppContext
import java.io.File

/** Where the last cold start's event and its cost map are kept, in the app's files folder. */
object StartupFiles {
    val startupFile: File
        get() = File(AppContext.get().filesDir, "startup_event.json")

    val timeCostFile: File
        get() = File(AppContext.get().filesDir, "startup_time_cost.json")
}
