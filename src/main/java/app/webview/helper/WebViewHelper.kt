package app.webview.helper

import azeroth.Azeroth2
import offline.config.UdeConfig

/** The web view's offline-package switches, as the resource matcher reads them. */
object WebViewHelper {

    /** With the unified disk cache on, package files are found through the offline handler. */
    @JvmStatic
    val config: UdeConfig
        get() = OfflineSwitches.getUdeConfig()

    /** Whether packages carry their install mode, so that one installed with mode 0 serves no files. */
    @JvmStatic
    fun getOfflineInfo(): OfflineInfo = OfflineInfo(Azeroth2.config?.getBoolean(null, "yoda_offline_install_mode", false))

    /** Whether range requests are answered from package files. */
    @JvmStatic
    fun isOfflineRangeEnable(): Boolean = Azeroth2.config?.getBoolean(null, "yoda_offline_range_enable", false) ?: false

    class OfflineInfo(@JvmField val available: Boolean?)
}
