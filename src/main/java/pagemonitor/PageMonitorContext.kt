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

    /** Whether the page most recently initialized is a debug page (debugInfoPages). */
    @JvmField
    var debugPageFlag: Boolean = false

    /** Debug pages whose logs are zipped and uploaded; null uploads none. */
    @JvmField
    var uploadLogPages: List<String>? = null

    /** The page objects by page key, held weakly. */
    @JvmField
    val pageRefs: MutableMap<String, java.lang.ref.WeakReference<Any>> = java.util.concurrent.ConcurrentHashMap()

    /** The page load reports by page key (the trackers' shared map). */
    @JvmStatic
    val pageStageEvents: MutableMap<String, pagestage.KrnInitParams>
        get() = app.monitor2.PageTrackerCache.events()

    /** Debug logging is on when the config names at least one debug page. */
    @JvmStatic
    fun isEnabled(): Boolean = !debugInfoPages.isNullOrEmpty()

    @JvmStatic
    fun isDebugPage(pageName: String?): Boolean = pageName != null && debugInfoPages?.contains(pageName) == true

    @JvmStatic
    fun shouldUploadLog(pageName: String?): Boolean = pageName != null && uploadLogPages?.contains(pageName) == true

    /** The config of the named page, or null. */
    @JvmStatic
    fun pageConfig(pageName: String?): PageConfig? = pageConfigList?.firstOrNull { it.name == pageName }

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
