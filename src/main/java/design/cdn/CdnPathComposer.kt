/*
 * Resolves a resource token to a CDN-relative path, a URL or an existing local preloaded file.
 * Each public entry picks a mode and calls composePathOrUrl. That method finds the provider whose
 * prefix starts the token, then loads and caches that provider's per-type JSON description. It
 * decodes the token's hex flag into folder, format, preload-folder and dark-variant choices.
 * Parsed descriptions are shared across threads in cdnInfoCache, keyed by provider prefix and then
 * resource type. If no description is available yet, the lookup falls back to a lazily built
 * holder's preloadMap when preloading is on, and composeCdnUrl falls back to a fixed path
 * template.
 */
package design.cdn

import android.content.Context
import com.google.gson.Gson
import com.kwai.plugin.dva.split.SplitAssetHelper
import com.velbeno.utility.Log
import java.util.concurrent.ConcurrentHashMap
import util.FeatureUtil

object CdnPathComposer {

    // CDN Path Json 解析之后的缓存
    private val cdnInfoCache = ConcurrentHashMap<String, ConcurrentHashMap<String, FmpTracker>>()
    private val flagCache = ConcurrentHashMap<Int, Boolean>()

    /**
     * When true, composeCdnUrl reports tokens missing from the JSON, and composePathOrUrl stops
     * adding icon requests to the preload records.
     */
    @Volatile
    var errorReporting = false

    // 开关：需要 token 带有 _cdn 后缀才能生效
    @JvmField
    var tokenSuffixRequired = false

    //预加载统计打点
    @JvmField
    var preloadEnabled = false
    /**
     * Built on the first getStateHolder call; Kotlin's default lazy is synchronized, so concurrent
     * first calls share one instance.
     */
    private val preloadState = lazy {
        KrnPageLoadTimeReport(
            CdnProviders.enabled,
            CdnProviders.pageTrackerCache?.store()
        )
    }

    // region public api
    @JvmOverloads
    @JvmStatic
    fun composeUrl(
        context: Context, resType: String, token: String, dark: Int
    ): String? {
        // Mode 0 returns the preloaded local file if the flag names one and it exists, otherwise
        // the CDN path; failures are reported.
        return composePathOrUrl(context, resType, token, dark, 0)
    }

    @JvmOverloads
    @JvmStatic
    fun composePath(
        context: Context, resType: String, token: String, dark: Int
    ): String? {
        // Mode 1 returns only an existing preloaded local file, else null; failures are not
        // reported.
        return composePathOrUrl(context, resType, token, dark, 1, false)
    }

    @JvmOverloads
    @JvmStatic
    fun composeHashUrl(
        context: Context, resType: String, token: String, dark: Int
    ): String? {
        // Mode 2 without reporting and without fallback, so a token missing from the JSON yields
        // null rather than a template path.
        var cdnUrl = composePathOrUrl(
            context, resType, token, dark, 2, false
        )
        if (cdnUrl.isNullOrEmpty()) {
            Log.i("design_cdn#ui", "hashcode cdn url not found")
            return null
        }
        cdnUrl = PageMetrics.toUrl(cdnUrl)
        Log.i("design_cdn#ui", "composeUrl cdn url: $cdnUrl")
        return cdnUrl
    }

    @JvmOverloads
    @JvmStatic
    fun composeCdnUrl(
        context: Context, resType: String, token: String, dark: Int
    ): String? {
        var cdnUrl = composePathOrUrl(context, resType, token, dark, 2)
        if (cdnUrl.isNullOrEmpty()) {
            if (errorReporting) {
                PageMetrics.reportError(IllegalArgumentException("CDN Json 未包含对应 token: $token"))
            }
            // Exceptions from the fallback for unsupported resource or animation types are not
            // caught here and reach the caller.
            cdnUrl = composeFallbackPath(context, resType, token, dark)
            Log.i("design_cdn#ui", "composeCDN use fallback path: $cdnUrl")
        }
        cdnUrl = PageMetrics.toUrl(cdnUrl)
        Log.i("design_cdn#ui", "composeUrl cdn url: $cdnUrl")
        return cdnUrl
    }
    //endregion

    //region fallback composer
    private fun composeFallbackPath(
        context: Context, resType: String, token: String, dark: Int
    ): String {
        // getCdnInfo is called without a token, so any cached description for the type is accepted
        // even if it lacks this token.
        val holder = findProvider(token, true)
        val cdnInfo = holder?.let { getCdnInfo(context, it, resType) }
        val path: String
        if (cdnInfo == null || cdnInfo.path.isEmpty()) {
            // Without a provider or a usable description, the path comes from a template using the
            // provider prefix, or "1" when no provider is found.
            val prefix = holder?.prefix ?: "1"
            path = when {
                isIconType(resType) -> java.lang.String.format(
                    "kos/nlav11289/kidcdn/%s/",
                    prefix
                )

                resType == "motion" -> java.lang.String.format(
                    "kos/nlav11289/kidcdn/motion/%s/",
                    prefix
                )

                else -> throw IllegalArgumentException("不支持的资源类型：$resType")
            }
        } else {
            // Drops the first character of the configured path, e.g. "/a/b/" becomes "a/b/".
            path = cdnInfo.path.substring(1)
        }
        val ext = if (isIconType(resType)) ".webp" else {
            if (resType == "motion") {
                // The marker is checked in this order, so a token containing both _lottie_ and
                // _gif_ gets .json.
                if (token.contains("_lottie_")) {
                    ".json"
                } else if (token.contains("_frame_")) {
                    ".zip"
                } else if (token.contains("_awebp_")) {
                    ".webp"
                } else if (token.contains("_gif_")) {
                    ".gif"
                } else {
                    throw IllegalArgumentException("不支持的动画类型：$token")
                }
            } else {
                ""
            }
        }
        // No hasDark flag is known here, so _dark is appended whenever dark is 2, or 0 while the
        // system is dark; e.g. path p/, token t, icon, dark 2 gives p/t_dark.webp.
        return if (dark == 2 || (dark == 0 && CdnProviders.isDarkMode()))
            "$path${token}_dark$ext" else "$path$token$ext"
    }
    //endregion

    //region cdnInfo preload
    private fun getCdnInfo(
        context: Context, holder: ServiceHolder, resType: String,
        token: String? = null, errorReporting: Boolean = true
    ): FmpTracker? {
        val prefix = holder.prefix
        val provider = cdnInfoCache[prefix]
        if (provider != null && provider.isNotEmpty()) {
            val cached = provider[resType]
            // A cached description is reused only if no particular token is needed or its params
            // contain the token; otherwise it is loaded again.
            if (cached != null && (token == null || cached.params.containsKey(token))) {
                return cached
            }
        }

        // With async loading on for icons, the load is handed to a background task and null is
        // returned at once, so composePathOrUrl answers from preloadMap.
        if (preloadEnabled && isIconType(resType) && FeatureUtil.isAsyncLoadEnabled()) {
            val app = CdnProviders.application()
            CdnProviders.execute(
                true,
                KrnHub(
                    holder, resType, app ?: context.applicationContext,
                    prefix, token, errorReporting
                )
            )
            return null
        }
        return loadCdnInfo(context, holder, resType, prefix, token, errorReporting)
    }

    //endregion

    private fun isIconType(resType: String) =
        resType == "icon"

    /**
     * Needs non-empty path, host, ft and format entries; preload is optional. The whole map is
     * passed to FmpTracker as well.
     */
    private fun parseCdnInfo(map: Map<String, Any>?): FmpTracker? {
        if (map == null || map.isEmpty()) return null
        val path = map["path"] as? String
        val hosts = map["host"] as? List<String>
        val fts = map["ft"] as? List<String>
        val formats = map["format"] as? List<String>
        val preloads = map["preload"] as? List<String>
        if (path.isNullOrEmpty() || hosts.isNullOrEmpty() || fts.isNullOrEmpty()
            || formats.isNullOrEmpty()
        ) {
            return null
        }
        return FmpTracker(path, hosts, fts, formats, preloads, map)
    }

    private fun findProvider(token: String, errorReporting: Boolean): ServiceHolder? {
        var defaultProvider: ServiceHolder? = null
        // Returns the first provider whose prefix plus underscore starts the token, e.g. prefix ks
        // matches ks_home. A provider with an empty prefix is kept as the default and returned
        // only when none matches, the last such one winning.
        for (holder in CdnProviders.providers()) {
            val prefix = holder.prefix
            if (prefix.isEmpty()) {
                defaultProvider = holder
            } else if (token.startsWith("${prefix}_")) {
                return holder
            }
        }
        if (defaultProvider == null) {
            val message = "getCDNProvider not found $token"
            if (errorReporting) {
                PageMetrics.reportError(IllegalArgumentException(message))
            }
            Log.d("design_cdn#ui", message)
        }
        return defaultProvider
    }

    internal fun loadCdnInfo(
        context: Context,
        holder: ServiceHolder,
        resType: String,
        prefix: String,
        token: String?,
        errorReporting: Boolean
    ): FmpTracker? {
        var throwable: Throwable? = null
        try {
            // configJsonMap maps the resource type to a string resource whose value is the asset
            // path of the JSON.
            val resId = holder.configJsonMap[resType]
            if (resId != null) {
                val assetsPath = context.getString(resId)
                if (assetsPath != null) {
                    val assets = SplitAssetHelper.open(context.assets, assetsPath)
                    val type = object : com.google.gson.reflect.TypeToken<Map<String, Any>>() {}.type
                    val map: Map<String, Any> = Gson().fromJson(assets.bufferedReader().use { it.readText() }, type)
                    val cdnInfo = parseCdnInfo(map)
                    if (cdnInfo != null) {
                        // A description loaded concurrently by another thread for the same prefix
                        // and type is kept instead of this one.
                        if (cdnInfoCache.containsKey(prefix)) {
                            cdnInfoCache[prefix]?.putIfAbsent(resType, cdnInfo)
                        } else {
                            val providerTokenCache = ConcurrentHashMap<String, FmpTracker>()
                            providerTokenCache.putIfAbsent(resType, cdnInfo)
                            cdnInfoCache.putIfAbsent(prefix, providerTokenCache)
                        }
                        // A description that loads but lacks the token is still cached, yet falls
                        // through to the failure log below with no throwable.
                        if (token == null || cdnInfo.params.containsKey(token)) {
                            return cdnInfo
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // Any read or parse failure is kept so it can be attached to the report instead of
            // being thrown.
            throwable = t
        }
        throwable?.printStackTrace()
        val message = "getCDNInfo prefix: $prefix token: $token resType: $resType"
        Log.d("design_cdn#ui", message)
        if (errorReporting) {
            PageMetrics.reportError(IllegalArgumentException("$message 获取 CDN 信息失败", throwable))
        }
        return null
    }

    // mode 0：优先预加载路径，否则 CDN 路径；1：仅预加载路径；2：仅 CDN 路径
    private fun composePathOrUrl(
        context: Context, resType: String, token: String,
        dark: Int, mode: Int, errorReporting: Boolean = true
    ): String? {
        return try {
            // E.g. "home_cdn" or "HOME_CDN" pass when the switch is on; other tokens yield null
            // before any lookup.
            if (tokenSuffixRequired && !token.endsWith("_cdn", true)) return null
            // The global switch, not the parameter, decides this; icon requests are recorded only
            // while global error reporting is off.
            if (preloadEnabled && !CdnPathComposer.errorReporting && isIconType(resType)) {
                getStateHolder().records.add(KrnPageLoadTimeReport.Record(token, resType, dark, mode))
            }
            val holder = findProvider(token, errorReporting) ?: return null
            val cdnInfo = getCdnInfo(context, holder, resType, token, errorReporting)
            if (cdnInfo == null) {
                // A null description, e.g. while the async load runs, is answered from preloadMap
                // keyed by the same token, type, dark and mode.
                return if (preloadEnabled)
                    getStateHolder().preloadMap.value?.get(getStateHolder().key(token, resType, dark, mode))
                else null
            }

            //find name and flag
            val tokenInfo = cdnInfo.params[token] as? Map<String, Any>
            if (tokenInfo == null) {
                val message = "composePathOrUrlInternal token not found $token cdnInfo: $cdnInfo"
                Log.d("design_cdn#ui", message)
                if (errorReporting) {
                    PageMetrics.reportError(IllegalArgumentException(message))
                }
                return null
            }
            val name = tokenInfo["name"] as? String
            val flag = tokenInfo["flag"] as? String
            // Requires 0x plus exactly seven characters, the 28 bits split up below; non-hex
            // digits make Integer.decode throw, caught below.
            if (name == null || flag == null || !flag.startsWith("0x") || flag.length != 9) {
                val message = "composePathOrUrlInternal tokenInfo error name: $name flag: $flag"
                Log.d("design_cdn#ui", message)
                if (errorReporting) {
                    PageMetrics.reportError(IllegalArgumentException(message))
                }
                return null
            }
            val flagValue = Integer.decode(flag)
            // Hex digits counted from the left: 1-2 give the ft index, 3-4 the preload index, 5 is
            // unused, 6 gives the format index, and 7 equal to 1 means a dark variant. E.g.
            // 0x0103021 gives ft 1, preload 3, format 2, hasDark true.
            val ft = (flagValue and 0xFF00000 shr 8 * 2 + 4)
            val format = (flagValue and 0xF0 shr 4)
            val hasDark = (flagValue and 0xF) == 0x1
            val preload = (flagValue and 0xFF000 shr 12)
            Log.i("design_cdn#ui", "composePathOrUrlInternal flag: $flagValue ft: $ft format: $format hasDark: $hasDark preload:$preload" )
            // An index past the JSON lists makes the whole lookup null.
            val thisFolder = cdnInfo.fts.getOrNull(ft) ?: return null
            val thisFormat = cdnInfo.formats.getOrNull(format) ?: return null

            // Preload index 0xFF means no preload folder; any other index past the list throws and
            // ends in the catch below.
            val preloadFolder = cdnInfo.preloads?.takeIf { preload != 0xFF }?.get(preload)
            val path = cdnInfo.path
            when {
                mode == 0 -> if (preloadFolder.isNullOrEmpty()) {
                    composeDirPath(path, thisFolder, name, hasDark, dark, thisFormat)
                } else {
                    composePreloadPath(
                        resType, preloadFolder, thisFolder, token, hasDark, thisFormat, dark
                    )
                }

                mode == 1 -> if (!preloadFolder.isNullOrEmpty()) {
                    composePreloadPath(
                        resType, preloadFolder, thisFolder, token, hasDark, thisFormat, dark
                    )
                } else {
                    null
                }

                mode == 2 -> composeDirPath(
                    path, thisFolder, name, hasDark, dark, thisFormat
                )

                else -> null
            }
        } catch (t: Exception) {
            // Errors end as null, reported only when the caller asked for it.
            t.printStackTrace()
            Log.i("design_cdn#ui", "composePathOrUrlInternal token: $token mode: $mode error: $t")
            if (errorReporting) {
                PageMetrics.reportError(t)
            }
            null
        }
    }
    private fun composePreloadPath(
        resType: String, preloadFolder: String, thisFolder: String, token: String,
        hasDark: Boolean, thisFormat: String, dark: Int
    ): String? {
        val keys = PreloadDirs.sPreloadDirMap.keys
        // Takes the first key, in the map's iteration order, whose name plus underscore starts the
        // token; "" when none does.
        val item = keys.firstOrNull { token.startsWith("${it}_") } ?: ""
        val root = PreloadDirs.dirCache.dirMap(item, resType)[preloadFolder]
            ?: return null
        // dark 0 follows the system setting; 1 and 2 are kept, so only 2 selects the dark folder.
        var darkKey = dark
        when {
            darkKey == 0 -> darkKey = if (CdnProviders.isDarkMode())
                2 else 1
        }
        val isDark = hasDark && darkKey == 2
        // Local files are named by token, not by the JSON name used for CDN paths; e.g. root r/,
        // folder f, format webp gives r/f/light/tok.webp.
        var localPath = "$root$thisFolder/" + (if (isDark) "dark/" else "light/") + "$token.$thisFormat"
        var exists = PageMetrics.exists(localPath)
        Log.i("design_cdn#ui", "composePreload path: $localPath exist: $exists")
        // A missing dark file falls back to the light copy; a path is returned only if that file
        // exists.
        if (!exists && isDark) {
            localPath = localPath.replace("dark/", "light/")
            exists = PageMetrics.exists(localPath)
            Log.i("design_cdn#ui", "composePreload path: $localPath exist: $exists")
        }
        return if (exists) localPath else null
    }

    private fun composeDirPath(
        path: String, thisFolder: String, name: String, hasDark: Boolean,
        dark: Int, format: String
    ): String {
        val builder = StringBuilder(path)
        builder
            .append(thisFolder)
            .append("/")
            .append(name)
        // Unlike the fallback path, _dark is added only when the flag says a dark variant exists.
        if (hasDark && (dark == 2 || (dark == 0 && CdnProviders.isDarkMode()))) {
            builder.append("_dark")
        }
        builder.append('.').append(format)
        var result = builder.toString()
        // Strips one leading slash unless the result is just "/"; e.g. path /a/, folder f, name n,
        // format webp, dark gives a/f/n_dark.webp.
        if (result.length > 1 && result.startsWith("/")) {
            result = result.substring(1)
        }
        Log.i("design_cdn#ui", "composeCDN cdn path: $result")
        return result
    }

    private fun getStateHolder() = preloadState.value
}
