package app.webview.helper

import app.hybrid.OfflineBizConfig
import azeroth.Azeroth2
import offline.config.ResourceListConfig
import offline.config.UdeConfig

/** The offline packages' switches, read from the app's switch config when first asked. */
object OfflineSwitches {

    /** Whether packages go through the unified disk cache (yoda_UDE_config). */
    private val ude: UdeConfig by lazy {
        Azeroth2.config?.getObject("yoda_UDE_config", UdeConfig::class.java, UdeConfig()) ?: UdeConfig()
    }

    private val zip: ZipConfig by lazy {
        Azeroth2.config?.getObject("yoda_offline_zip_config", ZipConfig::class.java, ZipConfig()) ?: ZipConfig()
    }

    /** The per-package download config of UDE downloads, read once by the first UDE download. */
    @JvmStatic
    var bizConfigCache: MutableMap<String, OfflineBizConfig>? = null

    /** The top-n download ranges (yoda_offline_top_n_config). */
    @JvmStatic
    val topNConfig: ResourceListConfig by lazy {
        Azeroth2.config?.getObject("yoda_offline_top_n_config", ResourceListConfig::class.java, ResourceListConfig())
            ?: ResourceListConfig()
    }

    @JvmStatic
    fun getUdeConfig(): UdeConfig = ude

    @JvmStatic
    fun getZipConfig(): ZipConfig = zip

    /** Whether package zips are kept in their own folder. */
    class ZipConfig {
        @JvmField
        var useZipFolder: Boolean? = null

        fun useZipFolder(): Boolean? = useZipFolder
    }
}
