package design.cdn

import android.content.Context
import android.content.res.Configuration
import env.AppEnvironment
import java.util.concurrent.CopyOnWriteArrayList
import util.FeatureUtil

/** The registered design-resource providers, and what the composer needs of the app. */
object CdnProviders {
    private val holders = CopyOnWriteArrayList<ServiceHolder>()

    /** Whether preload statistics are read back from pageTrackerCache's store. */
    @JvmField
    var enabled = false

    /** Where the preload statistics are kept between runs; none by default. */
    @JvmField
    var pageTrackerCache: PreloadStoreProvider? = null

    @JvmStatic
    fun register(holder: ServiceHolder) {
        holders.add(holder)
    }

    fun providers(): List<ServiceHolder> = holders

    fun application(): Context? = AppEnvironment.appContext

    fun isDarkMode(): Boolean {
        val context = application() ?: return false
        return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
    }

    /** Runs the task on the worker thread, or at once on this one. */
    fun execute(background: Boolean, task: Runnable) {
        if (background) FeatureUtil.runOnWorker(task) else task.run()
    }
}
