package app.webview.helper

import offline.config.UdeConfig

/** The web cache's config: with the unified disk cache on, offline files are cleaned, not wiped. */
object WebCacheConfigHelper {
    fun getConfig(): UdeConfig = OfflineSwitches.getUdeConfig()
}
