package pagemonitor

import app.monitor2.PageMonitorConfig
import com.google.gson.Gson
import page.PageConfig

/**
 * What the page monitor knows for the running process: the page lists its config supplied at
 * init (null where the config supplies none), and the Gson that its debug logs use.
 */
object PageMonitorContext {
    val gson: Gson = Gson()

    @JvmField
    var debugInfoPages: List<String>? = null

    @JvmField
    var pageConfigList: List<@JvmSuppressWildcards PageConfig>? = null

    @JvmField
    var useSelectedPages: List<String>? = null

    @JvmField
    var checkJumpOutPages: List<String>? = null

    @JvmField
    var failRateIgnorePages: List<String>? = null

    @JvmField
    var firstFrameIgnoreParents: List<String>? = null

    @JvmField
    var firstFrameManualTrackPages: List<String>? = null

    /** Reads the page lists of a config; a supplier that is absent leaves its list null. */
    @JvmStatic
    fun init(config: PageMonitorConfig) {
        pageConfigList = config.pageConfigs?.invoke()
        useSelectedPages = config.selectedPages?.invoke()
        checkJumpOutPages = config.checkJumpOutPages?.invoke()
        failRateIgnorePages = config.failRateIgnorePages?.invoke()
        firstFrameIgnoreParents = config.firstFrameIgnoreParents?.invoke()
        firstFrameManualTrackPages = config.firstFrameManualPages?.invoke()
    }
}
