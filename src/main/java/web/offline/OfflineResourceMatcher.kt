/*
 * Serves WebView requests from offline packages stored on the device. For each id from
 * hyIdSupplier it gets match info, maps the request URL to a file under that package's folder, and
 * wraps the file in a ProxyResponse that carries the manifest's headers, status and an optional
 * byte range. shouldInterceptRequest drives the whole path: matchOfflineResponse calls
 * resolveFile, which guards the request and calls matchFileByPattern, and then createResponse
 * builds the response. Each success or failure becomes a HyRecord in records, which getUrls and
 * getPackageInfos summarize later. Flags in the companion object are read once and control md5
 * logging and host-alias retries.
 */
package web.offline

import android.net.Uri
import android.text.TextUtils
import app.hybrid.InterceptRequest
import app.hybrid.ProxyResponse
import app.hybrid.ResponseInfo
import app.util.function.ValueSupplier
import app.webview.helper.WebViewHelper
import azeroth.Azeroth2
import com.google.common.io.ByteStreams
import com.google.gson.reflect.TypeToken
import com.kwai.yoda.Yoda
import com.kwai.yoda.bridge.YodaBaseWebView
import hashing.Md5Util
import hyrecord.HyPackageInfo
import hyrecord.HyRecord
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import logging.Logger2
import netutil.TextDecoder
import netutil.isTrue
import model.MatchInfo as OfflineMatchInfo

/**
 * The supplier is called again on every intercept and on every getPackageInfos call, so the id
 * list can change between calls. Ids are tried in list order, and the first one that yields a
 * response wins.
 */
open class OfflineResourceMatcher(private val hyIdSupplier: ValueSupplier<List<String>?>) : ServiceHolder() {

    /**
     * Holds match results appended by shouldInterceptRequest and recordMatchSuccess. The
     * copy-on-write list lets getUrls and getPackageInfos iterate while appends happen, without a
     * ConcurrentModificationException.
     */
    private val records = CopyOnWriteArrayList<HyRecord>()

    /**
     * This class only reads this list in getPackageInfos and empties it in clearRecords. Nothing
     * here adds to it.
     */
    private val cacheRecords = CopyOnWriteArrayList<HyRecord>()

    /**
     * Convenience constructor whose supplier returns a new one-element list holding the given id
     * on every call.
     */
    constructor(hyId: String) : this(object : ValueSupplier<List<String>?> {
        override fun get(): List<String> {
            return arrayListOf(hyId)
        }
    })

    /**
     * Empties both lists. A later getPackageInfos then reflects only the supplied ids, their
     * config and their presence on the device.
     */
    fun clearRecords() {
        records.clear()
        cacheRecords.clear()
    }

    fun getRecords(): List<HyRecord> {
        return records
    }

    /**
     * Returns URLs in insertion order from records not flagged as package records. Duplicate URLs
     * are kept.
     */
    fun getUrls(): List<String> {
        val list = mutableListOf<String>()
        records.forEach {
            if (it.isPackageRecord.not()) {
                list.add(it.url)
            }
        }
        return list
    }

    fun getPackageInfos(): List<HyPackageInfo> {
        // The map is keyed by hyId. Later passes overwrite version and loadType on the same entry,
        // while addFile keeps adding files to it. Example: id a is supplied with config version 3,
        // and a package record for a has hyVersion 4, so the entry ends with version 4 and
        // hasPackage true.
        val infoMap = mutableMapOf<String, HyPackageInfo>()
        hyIdSupplier.get()?.forEach { hyId ->
            val info = HyPackageInfo(hyId)
            getMatchInfo(hyId)?.let {
                info.hasConfig = true
                info.version = it.version
                info.loadType = it.loadType
            }
            // With the config enabled, presence comes from the package handler, and a missing
            // handler gives false. Otherwise the manifest file is checked, and a null result
            // leaves hasPackage at its default.
            if (WebViewHelper.config.enable) {
                info.hasPackage = Yoda.get().offlinePackageHandler?.hasPackageInDevice(hyId) ?: false
            } else {
                OfflinePackageHandler.getManifestFileInFolder(hyId)?.let {
                    info.hasPackage = it.exists().isTrue()
                }
            }
            infoMap[hyId] = info
        }
        // Only package records count here. Ids the supplier did not return still get their own
        // entry.
        records.forEach { record ->
            record?.let {
                if (it.isPackageRecord) {
                    val info = infoMap[it.hyId] ?: HyPackageInfo(it.hyId)
                    info.version = it.hyVersion
                    info.loadType = it.loadType
                    info.hasConfig = true
                    info.hasPackage = true
                    info.addFile(it.url, it.filepath)
                    infoMap[it.hyId] = info
                }
            }
        }
        // Each cache record adds one to hyCacheCnt on its id's entry, so three cache records for
        // one id give a count of 3.
        cacheRecords.forEach { record ->
            record?.let {
                val info = infoMap[it.hyId] ?: HyPackageInfo(it.hyId)
                info.version = it.hyVersion
                info.loadType = it.loadType
                info.hasConfig = true
                info.hasPackage = true
                info.hyCacheCnt++
                info.injected = true
                info.addFile(it.url, it.filepath)
                infoMap[it.hyId] = info
            }
        }
        return infoMap.values.toList()
    }

    /**
     * Open so subclasses can supply match info another way. The default returns null when no
     * package handler exists.
     */
    open fun getMatchInfo(hyId: String): OfflineMatchInfo? {
        return Yoda.get().offlinePackageHandler?.getMatchInfo(hyId)
    }

    /**
     * 根据uri获取对应的File
     */
    fun matchFile(hyId: String, url: Uri): File? {
        // Keeps only the File from resolveFile and drops the ResponseInfo. Returns null when there
        // is no match info or no file.
        return getMatchInfo(hyId)?.let {
            resolveFile(url, it)?.first
        }
    }

    /**
     * 根据uri获取对应的File以及ResponseInfo
     */
    fun resolveFile(uri: Uri, matchInfo: OfflineMatchInfo): Pair<File, ResponseInfo?>? {
        // A null host or path becomes an empty string, so a URI without a host is matched on its
        // path alone.
        var host = uri.host ?: ""
        var file = uri.path ?: ""
        val parentPath = ".." + File.separatorChar
        val webViewHelper = WebViewHelper
        // When offline info reports available and installMode is 0, no file is served for this
        // package.
        if (webViewHelper.getOfflineInfo().available.isTrue() && matchInfo.installMode == 0) {
            return null
        }
        // Rejects any host or path that contains ".." plus the platform separator, so the lookup
        // key cannot climb out of the package folder.
        if (host.contains(parentPath, false) || file.contains(parentPath, false)) {
            return null
        }
        val baseDir = OfflinePackageHandler.getPackageFolder(matchInfo.hyId)
        if (!baseDir.isDirectory) {
            return null
        }
        // With the config enabled, both a missing handler and a false answer end the lookup with
        // null.
        if (webViewHelper.config.enable) {
            Yoda.get().offlinePackageHandler?.hasPackageInDevice(matchInfo.hyId)?.let {
                if (!it.isTrue()) {
                    return null
                }
            } ?: return null
        }

        // First, try to match correct file.
        matchFileByPattern(uri, host, file, baseDir, matchInfo)?.let {
            return it
        }

        // If not found, try to match with host alias.
        if (domainAliasUsed) {
            // Retries with the aliased host only when yoda_hy_domain_alias_used is on. The result
            // of that retry is returned even when it is null.
            matchInfo.domainAliases[host]?.let {
                if (it.isNotEmpty()) {
                    return matchFileByPattern(uri, it, file, baseDir, matchInfo)
                }
            }
        }

        Logger2.info("Match $uri file fail.")
        return null
    }

    /**
     * failMsg keeps only the last reason seen. For ids [a, b], where a has no match info and b
     * finds no file, the final reason is response_null. A success returns before
     * refreshPackageInvalid runs, so invalid ids skipped earlier are not reported on that call.
     */
    override fun shouldInterceptRequest(request: InterceptRequest, view: YodaBaseWebView?): ProxyResponse? {
        var failMsg: String? = null
        val invalidHyIds = mutableSetOf<String>()
        try {
            Logger2.info("Start to find file ${request.url}")
            val hyIds = hyIdSupplier.get()
            if (hyIds.isNullOrEmpty()) {
                failMsg = "hyIds_null"
            } else {
                for (hyId in hyIds) {
                    val matchInfo = getMatchInfo(hyId)
                    if (matchInfo == null) {
                        failMsg = "matchInfo_null"
                        Logger2.info("The matchInfo is null - $hyId")
                        invalidHyIds.add(hyId)
                        continue
                    }
                    if (WebViewHelper.config.enable) {
                        val isPackageValid =
                            Yoda.get().offlinePackageHandler?.hasPackageInDevice(hyId).isTrue()
                        if (!isPackageValid) {
                            failMsg = "package_invalid"
                            Logger2.info("The offline package is invalid - $hyId")
                            invalidHyIds.add(hyId)
                            continue
                        }
                    }
                    val response = matchOfflineResponse(request, matchInfo, view)
                    if (response == null) {
                        failMsg = "response_null"
                    } else {
                        recordMatchSuccess(request, hyId, response, view)
                        return response.apply { this.hyId = hyId }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, including FileNotFoundException from createResponse, ends the loop.
            // The request is then reported as a failure with the reason exception.
            Logger2.error(e)
            failMsg = "exception"
        }
        // Runs on every failed path, even when invalidHyIds is empty.
        Yoda.get().offlinePackageHandler?.refreshPackageInvalid(invalidHyIds.toList())
        Logger2.info("${request.url} not match hyId, matchFailReason: $failMsg")
        // Failure records are kept only when the request target is not kswebview.
        if (!TextUtils.equals(request.target, "kswebview")) {
            val record = HyRecord().apply {
                url = request.url.toString()
                matchFailMsg = failMsg
            }
            view?.sessionLogger?.sessionReport?.addRecord(record)
            records.add(record)
        }
        return null
    }

    /**
     * 匹配到之后需要生成相对应的response
     */
    @Throws(FileNotFoundException::class)
    fun matchOfflineResponse(request: InterceptRequest, matchInfo: OfflineMatchInfo, view: YodaBaseWebView?): ProxyResponse? {
        // Returns null for an empty URL, for no resolved file, or for a file that has no manifest
        // entry. A file alone is never served without its ResponseInfo.
        val uri = request.url
        val url = uri.toString()
        if (url.isEmpty()) {
            return null
        }
        resolveFile(uri, matchInfo)?.let {
            val responseInfo = it.second
            if (responseInfo == null) {
                Logger2.info("The $uri file is ok but the manifest is null.")
                return null
            }
            // The md5 is computed only for ids listed in yoda_need_print_md5_hyids.
            if (md5NeedPrintHyIds.contains(matchInfo.hyId).isTrue()) {
                Logger2.info("matchOfflineResponse, get md5, ${request.url}, fileMd5:${Md5Util.md5(it.first)},")
            }
            return createResponse(it.first, request, responseInfo, view, matchInfo.hyId)
        }
        return null
    }

    /**
     * Skips kswebview targets and ids without match info. filepath is taken from
     * response.contentType, which createResponse sets to the file's absolute path.
     */
    fun recordMatchSuccess(request: InterceptRequest, hyId: String, response: ProxyResponse, view: YodaBaseWebView?) {
        Logger2.info("The result of match ${request.url} success - $hyId")
        if (TextUtils.equals(request.target, "kswebview")) {
            return
        }
        val matchInfo = getMatchInfo(hyId) ?: return
        val record = HyRecord().apply {
            url = request.url.toString()
            this.hyId = hyId
            hyVersion = matchInfo.version
            loadType = matchInfo.loadType
            filepath = response.contentType
            statusCode = response.statusCode.toString()
        }
        view?.sessionLogger?.sessionReport?.addRecord(record)
        records.add(record)
        Azeroth2.featureRecord?.record("yoda_offline_package", "")
    }

    protected fun matchFileByPattern(
        uri: Uri,
        host: String,
        path: String,
        baseDir: File,
        matchInfo: OfflineMatchInfo
    ): Pair<File, ResponseInfo?>? {
        // Example: host h and path /app/ give h/app/, and stripping the trailing separators gives
        // the key h/app. A string made only of separators leaves matchKey empty.
        val urlWithoutQuery = host + path
        var index = urlWithoutQuery.lastIndex
        var matchKey = ""
        // Strip trailing separators to get the match key
        while (index >= 0) {
            if (urlWithoutQuery[index] != File.separatorChar) {
                matchKey = urlWithoutQuery.substring(0, index + 1)
                break
            }
            index--
        }

        Logger2.debug("OfflineFileMatcher", "matchOfflineFileByPatternUrl, matchKey:$matchKey")
        // The manifest is checked for the exact key first and then for the key plus a separator,
        // so h/app also finds an entry stored as h/app/.
        var responseInfo: ResponseInfo? = matchInfo.manifests[matchKey]
        if (responseInfo == null) {
            responseInfo = matchInfo.manifests[matchKey + File.separatorChar]
        }
        var fileUri: File?
        val webViewHelper = WebViewHelper
        // With the config enabled, the handler's path is used. If the handler is missing or
        // returns null, baseDir plus the key is used instead.
        fileUri = if (webViewHelper.config.enable) {
            Yoda.get().offlinePackageHandler?.getFilePath(matchInfo.hyId, matchKey, "READ") ?: File(baseDir, matchKey)
        } else {
            File(baseDir, matchKey)
        }
        // Step one tries the stripped key itself.
        if (isFileUsable(fileUri)) {
            Logger2.info("Match $uri file at step one $matchKey.")
            return Pair(fileUri, responseInfo)
        }

        // cannot found file, try to append suffix "index.html"
        val indexHtmlPath = indexHtmlPath
        var innerPath = matchKey
        if (matchKey.endsWith(indexHtmlPath)) {
            innerPath = matchKey.substringBefore(indexHtmlPath, matchKey)
        } else {
            innerPath = matchKey + indexHtmlPath
        }
        fileUri = if (webViewHelper.config.enable) {
            Yoda.get().offlinePackageHandler?.getFilePath(matchInfo.hyId, innerPath, "READ") ?: File(baseDir, innerPath)
        } else {
            File(baseDir, innerPath)
        }

        val match2 = isFileUsable(fileUri!!)
        if (match2) {
            // A manifest entry found in step one is kept. The entry for innerPath is looked up
            // only when none was found.
            if (responseInfo == null) {
                responseInfo = matchInfo.manifests[innerPath]
            }
            Logger2.info("Match $uri file at step two $innerPath.")
            return Pair(fileUri, responseInfo)
        }

        // check file alias
        var aliasPath = responseInfo?.alias ?: ""
        if (aliasPath.isNotEmpty()) {
            fileUri = if (webViewHelper.config.enable) {
                Yoda.get().offlinePackageHandler?.getFilePath(matchInfo.hyId, aliasPath, "READ") ?: File(baseDir, aliasPath)
            } else {
                File(baseDir, aliasPath)
            }
            val match3 = isFileUsable(fileUri!!)
            if (match3) {
                Logger2.info("Match $uri file at step three $aliasPath.")
                return Pair(fileUri, responseInfo)
            }
        }

        // Check again with host alias
        val hostAlias = matchInfo.domainAliases[host]
        if (!hostAlias.isNullOrEmpty()) {
            val replaceKey = hostAlias + path
            fileUri = if (webViewHelper.config.enable) {
                Yoda.get().offlinePackageHandler?.getFilePath(matchInfo.hyId, replaceKey, "READ") ?: File(baseDir, replaceKey)
            } else {
                File(baseDir, replaceKey)
            }
            val match4 = isFileUsable(fileUri!!)
            if (match4) {
                Logger2.info("Match $uri file at step four $replaceKey.")
                return Pair(fileUri!!, responseInfo ?: matchInfo.manifests[replaceKey])
            }
        }
        // Reached only after all four steps fail.
        return null
    }

    /**
     * 为匹配到的离线文件生成 response
     */
    @Throws(FileNotFoundException::class)
    fun createResponse(file: File, request: InterceptRequest?, manifest: ResponseInfo, view: YodaBaseWebView?, hyId: String?): ProxyResponse? {
        Logger2.info("Start to create response ${request?.url} - ${file.absolutePath}.")
        var rangeHeader: String? = null
        var contentRange: String? = null
        var rangeBegin = 0L
        var rangeLength = 0L
        val offlinePackageHandler = Yoda.get().offlinePackageHandler
        // The header map is read with the exact key Range.
        request?.requestHeaders?.get("Range")?.let {
            rangeHeader = it
        }
        if (!rangeHeader.isNullOrEmpty()) {
            Logger2.debug("OfflineFileMatcher", "isRange, ${request?.url}, rangeHeader:$rangeHeader")
            // A disabled range returns null. shouldInterceptRequest records this as response_null
            // and moves on to the next id.
            val disableRange = offlinePackageHandler?.isDisableRange(hyId)
            if (disableRange.isTrue()) {
                Logger2.debug("OfflineFileMatcher", "isRange, ${request?.url}, disableRange")
                view?.sessionPageInfoModule?.sessionPageInfo?.pageInfoData?.addDisableRangeHyId(hyId)
                return null
            }
            // If ranges are enabled but getFileRangeInfo returns null, contentRange stays null and
            // the whole file is served with the manifest status. Example: begin 100, end 199 and
            // length 1000 give bytes 100-199/1000.
            if (WebViewHelper.isOfflineRangeEnable()) {
                val info = getFileRangeInfo(request, file)
                info?.let {
                    contentRange = "bytes ${it.begin}-${it.end}/${it.fileLength}"
                    rangeBegin = it.begin
                    rangeLength = it.rangeLength
                }

                // 记录该页面 offline-range 可用
                view?.sessionPageInfoModule?.sessionPageInfo?.pageInfoData?.supportRange = true

                Logger2.debug("OfflineFileMatcher", "isRange, ${request?.url}, isOfflineRangeEnable, rangeInfo: $contentRange")
            }
        }

        // 拆分出 mime 类型和编码
        val mimeAndEncoding = run {
            // Example: text/html; charset=UTF-8 splits into text/html plus the normalized UTF-8.
            // When a ';' is present but '; charset=' is not, the whole string is kept as the mime
            // type.
            val contentType = manifest.contentType
            when (contentType.indexOf(';')) {
                -1 -> Pair(contentType, null)
                else -> Pair(contentType.substringBefore("; charset="),
                        TextDecoder.normalizeCharset(contentType.substringAfter("; charset=", "").trim()))
            }
        }

        /**
         * 开关控制是否对 Content-Type 进行反转
         */
        val enableRevertContentTypeHeader = Azeroth2.config?.getBoolean(null, "enableRevertContentTypeHeader", true) ?: true
        // The stream is handed to the response and is not closed here.
        val fileStream = FileInputStream(file)
        // Positioning happens before the limit wraps the stream, so rangeLength bytes are counted
        // from rangeBegin. Without a range, the stream starts at 0.
        fileStream.channel.position(rangeBegin)
        val response = ProxyResponse(mimeAndEncoding.first, mimeAndEncoding.second,
            if (contentRange != null) ByteStreams.limit(fileStream, rangeLength) else fileStream)
        var statusCode = manifest.status
        val responseHeaders = manifest.headerMap.toMutableMap()
        // HTML responses are flagged cacheable.
        if (manifest.contentType.contains("text/html", true)) {
            response.cacheable = true
        }
        // A partial reply takes status 206. Content-Length is removed in both casings because the
        // manifest value describes the whole file.
        if (contentRange != null) {
            statusCode = 206
            responseHeaders.remove("Content-Length")
            responseHeaders.remove("Content-Length".lowercase(Locale.US))
            responseHeaders["Content-Range"] = contentRange
        }
        /**
         * 该开关默认开
         */
        if (enableRevertContentTypeHeader) {
            // Puts the full manifest string, charset included, back into the headers. By default
            // this overrides any Content-Type taken from headerMap.
            responseHeaders["Content-Type"] = manifest.contentType
        }
        // The status, which may be 206, is applied only when the manifest status is at least 100.
        // A manifest status of 0 leaves the response's own default in place.
        if (manifest.status >= 100) {
            response.setStatusCodeAndReasonPhrase(statusCode, "offline")
        }
        // The contentType field carries the file path, which recordMatchSuccess later stores as
        // filepath.
        response.contentType = file.absolutePath
        response.responseHeaders = responseHeaders
        Logger2.info("Finish to create response ${request?.url} - ${file.absolutePath}.")
        return response
    }

    companion object {

        /**
         * Separator plus index.html, for example /index.html on Android.
         */
        private val indexHtmlPath = "${File.separator}index.html"
        /**
         * Read once when the class loads. It falls back to an empty list when there is no config
         * or no value.
         */
        private val md5NeedPrintHyIds = Azeroth2.config
                ?.getObject<List<String>>("yoda_need_print_md5_hyids", TypeToken.getParameterized(List::class.java, String::class.java).type, mutableListOf())
                ?: mutableListOf()
        /**
         * Defaults to false, so host-alias retries in resolveFile stay off unless the config turns
         * them on.
         */
        private val domainAliasUsed = Azeroth2.config?.getBoolean(null, "yoda_hy_domain_alias_used", false) ?: false
    }
}
