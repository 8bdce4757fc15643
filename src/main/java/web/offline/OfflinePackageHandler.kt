/*
 * Manages offline web packages keyed by hyId: it asks the server which packages need updating,
 * downloads and verifies zip files, and tracks each package in two concurrent in-memory maps
 * backed by YodaStorageManager tasks. The constructor loads cached info and, when offline packages
 * are enabled, subscribes to app lifecycle events. shouldDoRequest throttles requestHyInfo, whose
 * server reply is fed item by item through OfflineInfoFunction on `scheduler`, while
 * onOfflinePackageParamReceived chains the download, install and update stages for one package.
 * Deletion paths branch on two OfflineSwitches settings, the UDE FileManager layout and
 * mark-delete, which keeps match info flagged with a delCode instead of removing it. Every
 * subscription made here goes through addDisposable.
 */
package web.offline

import android.os.SystemClock
import app.download.DownloadListenerAdapter
import app.download.DownloadManager2
import app.download.DownloadRequest
import app.download.DownloadTask2
import app.hybrid.DisableConfig
import app.hybrid.HybridPackageList
import app.hybrid.HybridVersion
import app.hybrid.OfflineBizConfig
import app.hybrid.ResponseInfo
import app.webview.helper.OfflineSwitches
import app.yoda.storage.ClearDetailTask
import app.yoda.storage.ClearHyTask
import app.yoda.storage.DeleteByCodeTask
import app.yoda.storage.DeleteDetailTask
import app.yoda.storage.DeleteHyIdsTask
import app.yoda.storage.DeleteHyTask
import app.yoda.storage.SaveHyTask
import app.yoda.storage.YodaStorageManager
import azeroth.Azeroth2
import azerothnet.AzerothApiObserver
import com.google.gson.reflect.TypeToken
import com.kwai.middleware.azeroth.net.response.AzerothApiError
import com.kwai.yoda.Yoda
import com.kwai.yoda.YodaError
import com.kwai.yoda.YodaInitConfig
import com.kwai.yoda.offline.log.NotPatchCodeEnum
import com.kwai.yoda.offline.log.PatchFailError
import configs.ConfigListener
import dispatch.YodaDispatcher
import elastic.ElasticExecutors
import filemanager.FileManager
import injector.OfflineInjector
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import logevent.LogEvent
import logmodel.CheckDimension
import logmodel.CheckValue
import logmodel.OfflineCheckItem
import logmodel.OfflineUpdateLog
import matchcache.OfflineMatchCache
import model.MatchInfo
import model.PackageInfo
import netutil.BooleanUtil
import netutil.FileUtils
import report.OfflineLogReporter
import threads.AzerothSchedulers
import webutils.GsonUtil2
import tools.Logger
import utils.Md5Utils
import util.WebUrlUtils as NetworkUtils

/**
 * Manager class for Yoda offline resource
 */
@Suppress("TooManyFunctions", "MemberVisibilityCanBePrivate")
open class OfflinePackageHandler {
    /**
     * Holds every subscription this handler makes; addDisposable swaps in a fresh container once
     * this one is disposed, because a disposed CompositeDisposable disposes anything added to it
     * at once.
     */
    var disposables = CompositeDisposable()

    // HyId -> 离线包信息缓存
    val downloadInfoMap: ConcurrentHashMap<String, PackageInfo> =
        ConcurrentHashMap()

    // HyId -> 匹配的信息
    val matchInfoMap: ConcurrentHashMap<String, MatchInfo> =
        ConcurrentHashMap()

    /**
     * Background scheduler shared by the cached-info load, the pre-request scan, processing of
     * server items and the per-package update chain; all of those steps are subscribed or observed
     * on the executor created here.
     */
    var scheduler: Scheduler = Schedulers.from(ElasticExecutors.newSingleThreadExecutor("yoda_offline", 0))

    // 离线包监听
    var listeners: MutableList<OfflineInfoListener> = ArrayList()

    /**
     * Assigned in the constructor before any task is submitted; every storage write in this class
     * goes through storage.submit or storage.updateDelCode.
     */
    lateinit var storage: YodaStorageManager

    /**
     * Minimum gap in milliseconds between two info requests, copied from
     * YodaInitConfig.requestConfigTimeInterval and compared by needDoRequest.
     */
    val requestIntervalMs: Long

    /**
     * SystemClock.elapsedRealtime value of the last successful info response; zero until the first
     * success, and set only in onApiSuccess.
     */
    var lastSuccessTime: Long = 0

    /**
     * elapsedRealtime value at which requestHyInfo last started. It is set before the request is
     * sent, so failed requests also count for throttling; zero means no request yet.
     */
    var lastRequestTime: Long = 0

    /**
     * Paths and switches declared as vals here are computed once when the class is loaded, while
     * the deprecated helpers below create folders and files as a side effect of looking them up.
     */
    companion object {
        // 匹配链接分离出hyId修复
        @JvmField
        var matchFixConfig: DisableConfig? = null

        // 离线包存储根目录
        @JvmField
        val OFFLINE_ROOT_PATH =
            "${Azeroth2.appContext.filesDir.absolutePath}${File.separator}yoda_offline_package"

        // 资源zip存储目录
        @JvmField
        val ZIP_ROOT_PATH = "${OFFLINE_ROOT_PATH}${File.separator}zip"

        // 资源patch存储目录
        @JvmField
        val PATCH_ROOT_PATH = "${OFFLINE_ROOT_PATH}${File.separator}patch"

        // 离线包文件校验开关
        @JvmField
        val CHECK_FILE_ENABLED =
            Azeroth2.config?.getBoolean(null, "yoda_check_offline_package_file", false)
                ?: false

        /**
         * Read once at class load; falls back to true when Azeroth2.config is null.
         */
        @JvmField
        val UNZIP_FAIL_FIX_ENABLED = Azeroth2.config?.getBoolean(null, "yoda_offline_unzip_fail_fix", true)
            ?: true

        /** The offline packages' folders, for cleaning what installs leave behind. */
        @JvmField
        val offlinePaths = OfflinePaths()

        /**
         * Resolves the zip folder through getOfflineRootFolder and creates it if missing, so both
         * it and the root exist after the call; it is the same location as ZIP_ROOT_PATH.
         */
        @Deprecated("\u8be5\u65b9\u6cd5\u540e\u7eed\u4e0d\u518d\u66b4\u9732\uff0c\u672a\u6765\u5c06\u4f1a\u5e9f\u5f03")
        @JvmStatic
        fun getZipFolder(): File = File(
            getOfflineRootFolder(),
            "zip"
        ).also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }

        /**
         * Creates the root folder on demand; every other deprecated helper builds its path on this
         * one, so calling any of them creates the root as well.
         */
        @Deprecated("\u8be5\u65b9\u6cd5\u540e\u7eed\u4e0d\u518d\u66b4\u9732\uff0c\u672a\u6765\u5c06\u4f1a\u5e9f\u5f03")
        @JvmStatic
        fun getOfflineRootFolder(): File = File(
            Azeroth2.appContext.filesDir,
            "yoda_offline_package"
        ).also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }

        /**
         * 清理离线包根目录
         */
        @JvmStatic
        fun clearAllOfflineFiles() {
            // Deletes the whole offline root, zip and patch folders included; when the path is
            // missing or is not a directory, null is handed to FileUtils.deleteFile instead of the
            // path.
            val rootPath = OFFLINE_ROOT_PATH
            Logger.info("YodaFileManager", "create folder, absolutePath:$rootPath mode:DELETE ")
            var rootFolder: File? = File(rootPath)
            if (rootFolder?.isDirectory != true) {
                rootFolder = null
            }
            FileUtils.deleteFile(rootFolder)
            Logger.debug("all offline has been cleaned")
        }

        /**
         * Lazily loads the yoda_offline_match_bugfix config and caches it in matchFixConfig; the
         * listener registered on that first load keeps the cache current and ignores null updates.
         * When Azeroth2.config is null a default DisableConfig is cached and no listener is
         * registered. If loading throws, the failure is logged and the current cache, possibly
         * null, is returned, so a later call retries only while the cache is still null.
         */
        fun getMatchFixConfig(): DisableConfig? {
            val cachedConfig = matchFixConfig
            if (cachedConfig != null) {
                return cachedConfig
            }
            try {
                val configuration = Azeroth2.config?.getObject(
                    key = "yoda_offline_match_bugfix",
                    type = DisableConfig::class.java,
                    defaultValue = DisableConfig()
                ) ?: DisableConfig()
                matchFixConfig = configuration
                Azeroth2.config?.registerListener(
                    key = "yoda_offline_match_bugfix",
                    type = DisableConfig::class.java,
                    listener = object : ConfigListener<DisableConfig> {
                        override fun onConfigChanged(key: String, value: DisableConfig?) {
                            if (value != null) {
                                matchFixConfig = value
                            }
                        }
                    }
                )
            } catch (e: Exception) {
                Logger.info(
                    "OfflinePackageHandler",
                    "get yodaOfflineMatchFixSwitch fail, e:${e.message}"
                )
            }
            return matchFixConfig
        }

        @Deprecated("\u8be5\u65b9\u6cd5\u540e\u7eed\u4e0d\u518d\u66b4\u9732\uff0c\u672a\u6765\u5c06\u4f1a\u5e9f\u5f03")
        @JvmStatic
        fun getZipFile(hyId: String): File {
            // With mark-delete off, an empty file is created when none exists; with mark-delete
            // on, the File is returned without touching the disk.
            val zipFile = File(getZipFolder(), hyId)
            if (!OfflineSwitches.getUdeConfig().isMarkDeleteEnabled() && !zipFile.exists()) {
                zipFile.createNewFile()
            }
            return zipFile
        }

        @Deprecated("\u8be5\u65b9\u6cd5\u540e\u7eed\u4e0d\u518d\u66b4\u9732\uff0c\u672a\u6765\u5c06\u4f1a\u5e9f\u5f03")
        @JvmStatic
        fun hasManifestFile(hyId: String): Boolean = BooleanUtil.isTrue(getManifestFileInFolder(hyId)?.exists())

        @Deprecated("\u8be5\u65b9\u6cd5\u540e\u7eed\u4e0d\u518d\u66b4\u9732\uff0c\u672a\u6765\u5c06\u4f1a\u5e9f\u5f03")
        @JvmStatic
        fun getManifestFileInFolder(hyId: String): File? {
            // Returns the manifest path without checking that the file itself exists;
            // hasManifestFile adds that check.
            val packageFolder = getPackageFolder(hyId)
            if (!packageFolder.exists()) {
                return null
            }
            return File(packageFolder, "_manifest_.json")
        }

        @Deprecated("\u8be5\u65b9\u6cd5\u540e\u7eed\u4e0d\u518d\u66b4\u9732\uff0c\u672a\u6765\u5c06\u4f1a\u5e9f\u5f03")
        @JvmStatic
        fun getPackageFolder(hyId: String): File = File(
            getOfflineRootFolder(),
            hyId
        ).also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }

        @Deprecated("\u8be5\u65b9\u6cd5\u540e\u7eed\u4e0d\u518d\u66b4\u9732\uff0c\u672a\u6765\u5c06\u4f1a\u5e9f\u5f03")
        @JvmStatic
        fun removePackageFileTempFolder(hyId: String) {
            // The <hyId>_temp_unzip folder sits next to the package folders under the root; any
            // exception is logged and swallowed, so this cleanup never fails its caller.
            try {
                val packageFileTempFolder = File(
                    getOfflineRootFolder(),
                    "${hyId}_temp_unzip"
                )
                if (packageFileTempFolder.exists()) {
                    FileUtils.deleteFile(packageFileTempFolder)
                }
            } catch (e: Exception) {
                Logger.info(
                    "OfflinePackageHandler",
                    "removePackageFileTempFolder, clear $hyId temp fail, ${e.message}"
                )
            }
        }

        @Deprecated("\u8be5\u65b9\u6cd5\u540e\u7eed\u4e0d\u518d\u66b4\u9732\uff0c\u672a\u6765\u5c06\u4f1a\u5e9f\u5f03")
        @JvmStatic
        @Throws(IOException::class)
        fun getPatchFile(hyId: String): File {
            // Creates the patch folder and an empty file named after the hyId when they are
            // missing; createNewFile may throw IOException, which is declared for Java callers.
            return File(getOfflineRootFolder(), "patch").run {
                if (!exists()) {
                    mkdirs()
                }
                File(this, hyId).also {
                    if (!it.exists()) {
                        it.createNewFile()
                    }
                }
            }
        }
    }

    /**
     * The steps run in a fixed order: storage first, then FileManager wiring, then the lifecycle
     * subscription, then the cached-info load, with hyInitInfo timestamps recorded between them.
     * FileManager handlers are set only when both UDE and offline packages are enabled, and
     * nothing is subscribed when offline packages are disabled.
     */
    constructor(config: YodaInitConfig) {
        requestIntervalMs = config.requestConfigTimeInterval
        val hyInitInfo = Yoda.get().initSDKInfo.getHyInitInfo()
        // These wall-clock timestamps bracket the init steps; the throttling fields use
        // elapsedRealtime instead.
        hyInitInfo.hyStorageStart = System.currentTimeMillis()
        Logger.info("OfflinePackageHandler", "OfflinePackageHandler init start")
        // 初始化Storage
        storage = Yoda.get().yodaStorage
        hyInitInfo.hyStorageEnd = System.currentTimeMillis()
        Logger.info("OfflinePackageHandler", "OfflinePackageHandler initStorage finish")
        if (OfflineSwitches.getUdeConfig().enable) {
            if (enableOfflinePackage()) {
                FileManager.fileHandler = config.fileHandler
                FileManager.cacheService = config.cacheService
                FileManager.cacheCleanerRegistrar = config.cacheCleanerRegistrar
                FileManager.ftHandler = config.ftHandler
            }
            Logger.info("OfflinePackageHandler", "OfflinePackageHandler initFileManager finish")
        }

        // 开启离线包后才监听应用生命周期
        if (enableOfflinePackage()) {
            // AppLifeEventConsumer is handed this handler, and its subscription lives in
            // `disposables` with the others.
            addDisposable(
                Azeroth2.appLifecycleEmitter.subscribe(
                    AppLifeEventConsumer(this),
                    AppLifeEventErrorConsumer.INSTANCE
                )
            )
        }
        hyInitInfo.hyAppLifeEnd = System.currentTimeMillis()
        Logger.info("OfflinePackageHandler", "OfflinePackageHandler initAppLifeEvent finish")
        if (enableOfflinePackage()) {
            // The cached info is loaded on `scheduler`; LoadCachedInfoCompleteAction receives the
            // init config and runs only after the callable has finished without an error.
            addDisposable(
                Observable.fromCallable(LoadCachedInfoCallable(this))
                    .subscribeOn(scheduler)
                    .subscribe(
                        LoadCachedInfoConsumer(this),
                        LoadCachedInfoErrorConsumer.INSTANCE,
                        LoadCachedInfoCompleteAction(this, config)
                    )
            )
        }
        Logger.info("OfflinePackageHandler", "OfflinePackageHandler init finish")
    }

    /**
     * Null is ignored. A disposed container is replaced rather than reused, because adding to a
     * disposed CompositeDisposable disposes the new item at once; subscriptions from before the
     * replacement are not carried over.
     */
    fun addDisposable(disposable: Disposable?) {
        if (disposable == null) {
            return
        }
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        disposables.add(disposable)
    }

    /** Deletes every downloaded zip. */
    fun deleteZipDir() = clearZipFolder()

    /**
     * Removes the whole ZIP_ROOT_PATH folder, so every hyId's zip goes at once.
     */
    internal open fun clearZipFolder() {
        FileUtils.deleteFile(
            File(
                ZIP_ROOT_PATH
            )
        )
    }

    /**
     * Open hook for the downloader; downloadFile fails with NO_DOWNLOADER when this returns null.
     */
    open fun getDownloader(): DownloadManager2? {
        return Azeroth2.downloader
    }

    open fun isConnected(): Boolean {
        return NetworkUtils.isNetworkConnected(Azeroth2.appContext)
    }

    /**
     * Strictly greater than the interval. Example: interval 60000, last request at 10000, now
     * 75000 gives 65000 > 60000, so a new request is due; at 70000 it would not be.
     */
    fun needDoRequest(): Boolean {
        // 满足两次请求间隔的最小时间间隔
        return SystemClock.elapsedRealtime() - lastRequestTime > requestIntervalMs
    }

    @Synchronized
    open fun shouldDoRequest(): Boolean {
        // Synchronized so two callers cannot both pass the interval check before requestHyInfo
        // updates lastRequestTime; true means a request was actually started.
        if (!enableOfflinePackage()) {
            return false
        }

        if (needDoRequest()) {
            // 满足时间间隔，发起一次离线包信息请求
            requestHyInfo()
            return true
        }
        return false
    }

    /**
     * enable offline package.
     *
     * @return [Boolean]
     */
    fun enableOfflinePackage(): Boolean {
        // Read from the SDK config on every call rather than cached, so each guard in this class
        // sees the current value.
        val config = Yoda.get().config
        return BooleanUtil.isEnabled(config?.enableOfflinePackage())
    }

    /**
     * Request offline package information.
     */
    open fun requestHyInfo() {
        // Runs a local scan that builds the version list sent to the server, then calls
        // requestOfflinePackageInfo and handles the reply on the main thread; the debug and test
        // flags are read on the caller's thread before the chain starts.
        Logger.info("OfflinePackageHandler", "Start to request offline package info.")
        lastRequestTime = SystemClock.elapsedRealtime()

        val commonParams = Azeroth2.commonParams
        val debugMode = commonParams.isDebugMode()
        val testEnv = commonParams.isTestEnv()

        addDisposable(Observable.fromCallable {
            val infoList = ArrayList<HybridVersion>()
            val checkItems = ArrayList<OfflineCheckItem>()
            val idListNeedLocalCache = ArrayList<String>()
            for ((hyId, info) in matchInfoMap) {
                // Under mark-delete, a package flagged with delCode 105 has its files removed
                // before the device check runs.
                if (OfflineSwitches.getUdeConfig().isMarkDeleteEnabled() && info.delCode == "105") {
                    cleanCacheById(info.hyId)
                }
                // A package counts as present only if its folder and manifest both exist.
                // Otherwise one of the three branches below applies, and any still-valid download
                // info for it is marked invalid.
                if (!hasPackageInDevice(hyId)) {
                    Logger.debug("The $hyId package is invalid.")
                    // The zip location follows the switches: the UDE read path, the legacy zip
                    // folder when useZipFolder is set, or getZipFile otherwise.
                    val zipFile = if (OfflineSwitches.getUdeConfig().enable) {
                        buildOfflineZipFile(hyId, "READ")
                    } else if (BooleanUtil.isTrue(OfflineSwitches.getZipConfig().useZipFolder())) {
                        File(getZipFolder(), hyId)
                    } else {
                        getZipFile(hyId)
                    }
                    // A zip still on disk keeps the version in the list sent to the server even
                    // though the unpacked files are gone.
                    if (zipFile.exists()) {
                        infoList.add(HybridVersion(hyId, info.version))
                    } else if (OfflineSwitches.getUdeConfig().isMarkDeleteEnabled()) {
                        // Only a package without a delCode gets 101, so an existing delete reason
                        // such as 105 is not overwritten.
                        if (info.delCode == null) {
                            markUpdateById(hyId, "101")
                        }
                    } else {
                        // Without mark-delete, the id is queued for removal after the loop and a
                        // CLEAN result is reported right away.
                        idListNeedLocalCache.add(hyId)
                        val cleanItem = OfflineCheckItem()
                        cleanItem.hyId = info.hyId
                        cleanItem.hyVersion = info.version
                        cleanItem.resultType = "CLEAN"
                        cleanItem.message = "The package or manifest file was not exists"
                        cleanItem.loadType = info.loadType
                        OfflineLogReporter.reportCheckResult(cleanItem)
                    }
                    val packageInfo = getPackageInfo(hyId)
                    if (packageInfo != null && !packageInfo.isInvalid()) {
                        packageInfo.markInvalid()
                        saveDownloadInfo(packageInfo)
                    }
                    continue
                }
                // Present packages are both sent to the server and recorded as AVAILABLE; isPatch
                // is true exactly when installMode is 2.
                infoList.add(HybridVersion(hyId, info.version))
                val availableItem = OfflineCheckItem()
                availableItem.hyId = info.hyId
                availableItem.hyVersion = info.version
                availableItem.resultType = "AVAILABLE"
                availableItem.size = info.size
                availableItem.loadType = info.loadType
                availableItem.isPatch = info.installMode == 2
                checkItems.add(availableItem)
            }

            // Queued ids are removed in one batch, from memory and from storage; under mark-delete
            // the queue stays empty and the 101 marks take its place.
            if (!OfflineSwitches.getUdeConfig().isMarkDeleteEnabled()) {
                deleteUnusefulInfo(idListNeedLocalCache)
            }

            // 上报健康检查及每个可用离线包的信息
            val currentTimeMillis = System.currentTimeMillis()
            // Exactly one HEALTH_CHECK event is sent per scan, even with no packages, followed by
            // one hy_check event per AVAILABLE item, all sharing one client timestamp.
            val events = ArrayList<LogEvent>()
            val healthEvent = LogEvent()
            healthEvent.setKey("hy_check")
            val healthDimension = CheckDimension()
            healthDimension.resultType = "HEALTH_CHECK"
            healthEvent.setDimension(healthDimension)
            healthEvent.setEventClientTimeStamp(currentTimeMillis)
            events.add(healthEvent)
            // The takeIf guard only skips the loop on an empty list; version and loadType are sent
            // as strings.
            checkItems.takeIf { it.isNotEmpty() }?.forEach { item ->
                val itemEvent = LogEvent()
                itemEvent.setKey("hy_check")
                val checkValue = CheckValue()
                checkValue.size = item.size
                itemEvent.setValue(checkValue)
                val dimension = CheckDimension()
                dimension.hyId = item.hyId
                dimension.version = item.hyVersion.toString()
                dimension.resultType = item.resultType
                dimension.loadType = item.loadType.toString()
                dimension.isPatch = item.isPatch
                itemEvent.setDimension(dimension)
                itemEvent.setEventClientTimeStamp(currentTimeMillis)
                events.add(itemEvent)
            }
            OfflineLogReporter.reportEvents(events)
            infoList
        }.subscribeOn(scheduler)
            .flatMap { packageList ->
                val packageListJson: String = try {
                    // If serialization throws, the request still goes out with an empty JSON array
                    // instead of failing the chain.
                    GsonUtil2.toJson(packageList)
                } catch (exception: Exception) {
                    Logger.logException(exception)
                    "[]"
                }
                Yoda.get().yodaApi.getOfflineApi().requestOfflinePackageInfo(
                    debugMode,
                    testEnv,
                    packageListJson
                )
            }
            .subscribeOn(
                AzerothSchedulers.asyncThread()
            )
            .observeOn(
                AzerothSchedulers.mainThread()
            )
            .subscribeWith(
                object : AzerothApiObserver<HybridPackageList>() {

                    // Listeners are told a request started as soon as the observer is subscribed,
                    // before any response arrives.
                    override fun onSubscribeStart(d: Disposable) {
                        listeners.forEach {
                            it.onRequestStart()
                        }
                    }

                    override fun onApiSuccess(result: HybridPackageList) {
                        // lastSuccessTime is updated even if offline packages were disabled in the
                        // meantime; the enable check below gates only the per-package processing.
                        lastSuccessTime = SystemClock.elapsedRealtime()
                        Logger.info("OfflinePackageHandler", "Request offline package info success.")
                        // 调用离线包信息更新和下载逻辑
                        if (enableOfflinePackage()) {
                            val infoList = result.infoList
                            if (!infoList.isNullOrEmpty()) {
                                Logger.debug("Start to send offline package to handler.")
                                // Server items are buffered without limit, moved onto `scheduler`
                                // and mapped one by one through OfflineInfoFunction; RequestMax
                                // requests every item up front, and onTerminateDetach drops
                                // references once the stream ends.
                                val flowable = Flowable.fromIterable(infoList)
                                    .onBackpressureBuffer()
                                    .observeOn(scheduler)
                                    .map(OfflineInfoFunction(this@OfflinePackageHandler))
                                    .onTerminateDetach()
                                addDisposable(
                                    flowable.subscribe(
                                        OfflineInfoConsumer.INSTANCE,
                                        OfflineInfoErrorConsumer.INSTANCE,
                                        OfflineInfoCompleteAction(this@OfflinePackageHandler),
                                        FlowableInternalHelper.RequestMax.INSTANCE
                                    )
                                )
                            }
                        }
                        // 将离线包信息分发给具体的功能点
                        YodaDispatcher.dispatch(PackageListDispatchTask(result))
                        // 记录首次离线包信息拉取成功时间
                        val yoda = Yoda
                            .get()
                        // Only the first successful request sets this time; later successes leave
                        // it unchanged. The package list is dispatched above whether or not
                        // offline packages are enabled.
                        if (yoda.initSDKInfo.firstOfflineRequestSuccessTime == null) {
                            Yoda.get().initSDKInfo.firstOfflineRequestSuccessTime =
                                System.currentTimeMillis()
                        }
                    }

                    // Failures are only logged; lastRequestTime has already moved forward, so the
                    // next attempt still waits a full interval.
                    override fun onApiFail(e: AzerothApiError) {
                        Logger.logException(e)
                    }
                }
            ).getDisposable()
        )
    }

    /**
     * Files are deleted before info is cleared. Under mark-delete the match entries are kept and
     * flagged 103 instead of the default 101.
     */
    open fun clearOnSync() {
        if (OfflineSwitches.getUdeConfig().enable) {
            clearAllOfflineFiles()
        } else {
            FileUtils.deleteFile(getOfflineRootFolder())
        }
        if (OfflineSwitches.getUdeConfig().isMarkDeleteEnabled()) {
            clearAllInfo("103")
        } else {
            clearAllInfo()
        }
        Logger.info("OfflinePackageHandler", "offline clearOnSync")
    }

    /**
     * Replaces any entry with the same hyId and notifies each listener; nothing is written to
     * storage here.
     */
    fun saveDownloadInfo(info: PackageInfo) {
        downloadInfoMap[info.hyId] = info
        listeners.forEach {
            it.onPackageInfoChanged(info.hyId)
        }
    }

    /**
     * Checks only the manifest, resolved in YODA_INFO mode through getManifestFile; unlike
     * hasPackageInDevice, the folder is not checked separately.
     */
    fun isOfflineValid(hyId: String): Boolean {
        val isValid = getManifestFile(hyId).exists()
        Logger.info("OfflinePackageHandler", "$hyId package valid: $isValid")
        return isValid
    }

    /**
     * Receive the offline package info from the net request and update the package.
     *
     * @param info the [PackageInfo]
     */
    fun onOfflinePackageParamReceived(info: PackageInfo) {
        // The previous version and md5 are read before the chain starts, so every stage works
        // against the state at receipt; an unknown package yields a null version and an empty md5.
        Logger.info("OfflinePackageHandler", "Start to handle net request info ${info.hyId}")
        val lastVersion = matchInfoMap[info.hyId]?.version
        val updateLog = OfflineUpdateLog(lastVersion, info)
        // Mutable flags, both starting true, passed to several stages and the success consumer, so
        // a value set in one stage is seen by the later ones; each call gets its own pair.
        val shouldContinue = Ref.BooleanRef()
        shouldContinue.element = true
        val zipFile = buildOfflineZipFile(info.hyId, "YODA_INFO")
        val md5 = matchInfoMap[info.hyId]?.md5 ?: ""
        val useV2: Boolean = BooleanUtil.isTrue(info.patch?.useV2Incremental)
        val shouldCheckMd5 = Ref.BooleanRef()
        shouldCheckMd5.element = true
        // Download, install and update run as successive flatMaps on `scheduler`; an error in any
        // stage skips the rest and reaches PackageUpdateErrorConsumer.
        addDisposable(
            Observable.just(info)
                .flatMap(
                    PackageDownloadFunction(
                        this, info, zipFile, useV2, md5, shouldCheckMd5, updateLog, shouldContinue
                    )
                )
                .flatMap(PackageInstallFunction(this, shouldContinue, updateLog, useV2, info, shouldCheckMd5))
                .flatMap(PackageUpdateFunction(this, info, shouldContinue))
                .subscribeOn(scheduler)
                .subscribe(
                    PackageUpdateSuccessConsumer(this, updateLog, info, lastVersion, shouldContinue),
                    PackageUpdateErrorConsumer(this, info)
                )
        )
    }

    fun updateDownloadInfo(info: MatchInfo) {
        // Memory is updated first and the storage write is submitted as a task. The injector's
        // cache is rebuilt only for hyIds it already tracks, and its failures are logged rather
        // than thrown.
        matchInfoMap[info.hyId] = info
        storage.submit(SaveHyTask(storage, info))
        listeners.forEach {
            it.onMatchInfoChanged(info.hyId)
        }
        val hyId = info.hyId
        try {
            if (OfflineInjector.hyIdSet.contains(hyId)) {
                OfflineInjector.clearMatchCache(hyId)
                OfflineInjector.loadMatchInfo(hyId, null)
            }
        } catch (e: Exception) {
            Logger.info("OfflineInjector", "updateHyId error:${e.message}")
        }
    }

    /**
     * Download info is always dropped from memory and the detail table is cleared. Under
     * mark-delete every match entry stays, stamped with delCode (101 by default) in memory and,
     * through a snapshot of the keys, in storage; otherwise match info is removed from both. No
     * listener is notified.
     */
    fun clearAllInfo(delCode: String = "101") {
        downloadInfoMap.clear()
        if (OfflineSwitches.getUdeConfig().isMarkDeleteEnabled()) {
            // 只标记清理状态，不移除匹配信息
            matchInfoMap.values.forEach {
                it.delCode = delCode
            }
        } else {
            matchInfoMap.clear()
        }
        storage.submit(ClearDetailTask(storage))
        if (OfflineSwitches.getUdeConfig().isMarkDeleteEnabled()) {
            storage.updateDelCode(Collections.list(matchInfoMap.keys()), delCode)
        } else {
            storage.submit(ClearHyTask(storage))
        }
    }

    /**
     * Marks the download info of packages found unusable while serving a page, so they are seen
     * as invalid until downloaded again.
     */
    fun refreshPackageInvalid(hyIds: List<String>) {
        // Unknown or already invalid entries are skipped, so listeners hear only about real
        // changes.
        hyIds.forEach { hyId ->
            val packageInfo = getPackageInfo(hyId)
            if (packageInfo != null && !packageInfo.isInvalid()) {
                packageInfo.markInvalid()
                saveDownloadInfo(packageInfo)
            }
        }
    }

    /** Whether the package may not serve range requests (yoda_offline_match_bugfix disableRangeHyIds). */
    fun isDisableRange(hyId: String?): Boolean =
        hyId != null && getMatchFixConfig()?.disableRangeHyIds?.contains(hyId) == true

    fun getMatchInfo(hyId: String): MatchInfo? {
        return matchInfoMap[hyId]
    }

    /**
     * Resolves _manifest_.json inside the folder given by zipFilesDir in YODA_INFO mode; the
     * returned File may not exist.
     */
    fun getManifestFile(hyId: String): File {
        return getFilePath(hyId, "_manifest_.json", "YODA_INFO")
    }

    fun getPackageInfo(hyId: String): PackageInfo? {
        return downloadInfoMap[hyId]
    }

    /**
     * Both branches need the folder and the manifest to exist. In legacy mode getPackageFolder
     * creates the folder when it is missing, so there the manifest alone decides.
     */
    fun hasPackageInDevice(hyId: String): Boolean {
        val packageFolder = if (OfflineSwitches.getUdeConfig().enable) {
            zipFilesDir(hyId, "YODA_INFO")
        } else {
            getPackageFolder(hyId)
        }
        val manifestFile = if (OfflineSwitches.getUdeConfig().enable) {
            getManifestFile(hyId)
        } else {
            getManifestFileInFolder(hyId)
        }
        return packageFolder.exists() && BooleanUtil.isTrue(manifestFile?.exists())
    }

    fun deleteUnusefulInfo(
        hyId: String
    ) {
        // Removes one hyId completely: match info from memory and storage, then download info
        // through clearMemoryInfo, with listeners told of both changes.
        matchInfoMap.remove(hyId)

        // 更新清理标志位到数据库
        storage.submit(
            DeleteHyTask(
                storage,
                hyId
            )
        )
        listeners.forEach {
            it.onMatchInfoChanged(hyId)
        }

        // 清理内存保存的缓存
        clearMemoryInfo(hyId)
    }

    fun deleteUnusefulInfo(
        idList: List<String>
    ) {
        // Unlike the single-id overload, this removes only match info and leaves download info and
        // detail rows in place; the storage task is submitted before memory is changed.
        storage.submit(
            DeleteHyIdsTask(
                storage,
                idList
            )
        )
        idList.forEach {
            matchInfoMap.remove(it)
            listeners.forEach { listener ->
                listener.onMatchInfoChanged(
                    it
                )
            }
        }
    }

    fun clearMemoryInfo(
        hyId: String
    ) {
        // Besides the in-memory entry, this submits a DeleteDetailTask, so the download info is
        // removed from storage as well.
        downloadInfoMap.remove(hyId)

        storage.submit(
            DeleteDetailTask(
                storage,
                hyId
            )
        )

        listeners.forEach {
            it.onPackageInfoChanged(hyId)
        }
    }

    /**
     * Returns true when any configured code contains msg as a substring; an empty msg or a missing
     * config gives false. Example: with codes [E1001], msg 100 matches and msg E1002 does not.
     */
    fun isErrorCodeDisabled(msg: String): Boolean {
        if (msg.isEmpty()) {
            return false
        }
        getMatchFixConfig()?.disableErrorCodes?.forEach { code ->
            if (code.contains(msg)) {
                return true
            }
        }
        return false
    }

    open fun deleteLocalCacheById(idList: List<String>) {
        // In UDE mode the package folders and zips of all ids are removed with delCode 111.
        // Otherwise each id loses its download info, legacy package folder and zip, and delCode
        // 102 is recorded only when mark-delete is on.
        if (OfflineSwitches.getUdeConfig().enable) {
            deleteXdeltaFileById(idList, "111")
            deleteZipFileById(idList, "111")
        } else {
            idList.forEach {
                clearMemoryInfo(it)
                FileUtils.deleteFile(getPackageFolder(it))
                deleteZipFile(it, "102")
            }
        }
    }

    open fun deleteXdeltaFileById(
        idList: List<String>,
        delCode: String?
    ) {
        // Does nothing unless UDE is enabled. All folders are deleted first, then each id's
        // download info is dropped from memory and listeners are notified; storage and match info
        // are left alone.
        if (OfflineSwitches.getUdeConfig().enable) {
            idList.forEach {
                FileUtils.deleteFile(
                    zipFilesDir(it, "DELETE")
                )
                Logger.info("OfflinePackageHandler", "del ${it} package file,delCode:${delCode}")
            }

            idList.forEach {
                downloadInfoMap.remove(it)
                listeners.forEach { listener ->
                    listener.onPackageInfoChanged(
                        it
                    )
                }
            }
        }
    }

    open fun deleteZipFileById(
        idList: List<String>,
        delCode: String?
    ) {
        // Does nothing unless UDE is enabled. After the zips are deleted, mark-delete keeps the
        // match entries but stamps delCode in memory, clears the injector's match cache and writes
        // the code to storage; without mark-delete the match info is removed through
        // deleteUnusefulInfo.
        if (OfflineSwitches.getUdeConfig().enable) {
            idList.forEach {
                FileUtils.deleteFile(
                    buildOfflineZipFile(
                        it, "DELETE"
                    )
                )
                Logger.info(
                    "OfflinePackageHandler",
                    "del ${it} zip file,delCode:${delCode}"
                )
            }

            if (OfflineSwitches.getUdeConfig().isMarkDeleteEnabled()) {
                // 更新清理标志位到内存
                idList.forEach {
                    val matchInfo = matchInfoMap[it]
                    if (matchInfo != null) {
                        matchInfo.delCode = delCode
                        Logger.info(
                            "OfflinePackageHandler",
                            "$it del code update to ：$delCode"
                        )
                    }
                }

                idList.forEach {
                    OfflineInjector.clearMatchCache(it)
                }

                // 更新清理标志位到数据库
                storage.updateDelCode(idList, delCode)
            } else {
                deleteUnusefulInfo(idList)
            }
        }
    }

    /**
     * mark update by id
     */
    fun markUpdateById(
        hyId: String,
        delCode: String?
    ) {
        // 更新清理标志位到内存
        matchInfoMap[hyId]?.delCode = delCode
        // 更新清理标志位到数据库
        storage.submit(
            DeleteByCodeTask(
                storage,
                hyId,
                delCode
            )
        )
        // The storage task and the cache clear run even when matchInfoMap has no entry for hyId,
        // and a null delCode is passed through unchanged.
        OfflineInjector.clearMatchCache(hyId)
        Logger.info(
            "OfflinePackageHandler",
            "$hyId del code update to ：$delCode"
        )
    }

    /**
     * 清理下载缓存
     *
     * @param hyId ID
     */
    fun cleanCacheById(hyId: String, delCode: String? = null) {
        // UDE mode deletes through deletePackageFile and keeps the info; legacy mode deletes the
        // package folder and then all info for the id. Both paths remove the temp unzip folder and
        // the match cache entry, and delCode is used only for logging.
        if (OfflineSwitches.getUdeConfig().enable) {
            deletePackageFile(hyId, delCode)
        } else {
            FileUtils.deleteFile(
                getPackageFolder(
                    hyId
                )
            )
        }
        removePackageFileTempFolder(hyId)
        OfflineMatchCache.clearByHyId(hyId)

        // 非UDE模式下直接清理离线包信息
        if (!OfflineSwitches.getUdeConfig().enable) {
            deleteUnusefulInfo(hyId)
        }
    }

    /**
     * A no-op outside UDE mode; delCode appears only in the log.
     */
    open fun deletePackageFile(hyId: String, delCode: String?) {
        if (OfflineSwitches.getUdeConfig().enable) {
            FileUtils.deleteFile(zipFilesDir(hyId, "DELETE"))
            Logger.info("OfflinePackageHandler", "del $hyId package file,delCode:$delCode")
        }
    }

    /**
     * The legacy branch resolves the path through getZipFile, which can create an empty file
     * before it is deleted; the mark is written only under mark-delete.
     */
    open fun deleteZipFile(hyId: String, delCode: String?) {
        if (OfflineSwitches.getUdeConfig().enable) {
            FileUtils.deleteFile(buildOfflineZipFile(hyId, "DELETE"))
        } else {
            FileUtils.deleteFile(getZipFile(hyId))
        }
        if (OfflineSwitches.getUdeConfig().isMarkDeleteEnabled()) {
            markUpdateById(hyId, delCode)
        }
        Logger.info("OfflinePackageHandler", "del $hyId zip file")
    }

    /**
     * Build offline package folder
     *
     * @param hyId the HYID string.
     * @param mode the access mode.
     * @return folder of package
     */
    fun zipFilesDir(hyId: String, mode: String): File {
        // The mode string reaches FileManager.getFile unchanged, and whether FileManager is used
        // follows the UDE switch, read on each call.
        val udeConfig = OfflineSwitches.getUdeConfig()
        Logger.info(udeConfig.tag, "$hyId use FileManager:${udeConfig.enable}")
        val useFileManager = udeConfig.enable
        return FileManager.getFile(OFFLINE_ROOT_PATH, hyId, mode, useFileManager)
    }

    /**
     * Build offline zip file
     *
     * @param hyId the HYID string.
     * @param mode the access mode.
     * @return file of zip
     */
    fun buildOfflineZipFile(hyId: String, mode: String): File {
        // Unlike zipFilesDir, zip paths always pass false for useFileManager, whatever the UDE
        // switch says.
        return FileManager.getFile(
            ZIP_ROOT_PATH, hyId, mode, false
        )
    }

    /**
     * Build offline patch file
     *
     * @param hyId the HYID string.
     * @param mode the access mode.
     * @return file of patch
     */
    fun patchFile(hyId: String, mode: String): File {
        // Same as buildOfflineZipFile but rooted at PATCH_ROOT_PATH.
        return FileManager.getFile(
            PATCH_ROOT_PATH, hyId, mode, false
        )
    }

    /**
     * 文件存在且md5一致时无需下载，md5不一致时先执行[onMd5Mismatch]
     */
    fun needDownload(file: File, md5: String, onMd5Mismatch: () -> Unit): Boolean {
        // The parent folder is created first. A missing file always needs downloading; an existing
        // one is kept only when its md5 matches, otherwise onMd5Mismatch runs and true is
        // returned. Example: a file present with md5 abc and an md5 argument of abc gives false
        // without calling the callback.
        if (!BooleanUtil.isTrue(file.parentFile?.exists())) {
            file.parentFile?.mkdirs()
        }
        if (file.exists()) {
            if (Md5Utils.checkFileMd5(md5, file)) {
                return false
            }
            onMd5Mismatch()
        }
        return true
    }

    /**
     * 检查文件是否包含关键字，如果都不包含则认为文件已损坏
     *
     * @param folder 文件所在目录
     * @param filePath 待检测文件路径
     * @return 损坏的文件，否则为null
     */
    fun checkAndroidHtml(
        folder: File,
        filePath: String,
        vararg element: String
    ): File? {
        // A file is returned as broken only when it exists, is not a directory and contains none
        // of the keywords; matching is a case-sensitive substring test on the whole text. Example:
        // a stylesheet without any { is returned, and with no keywords given every existing file
        // is returned.
        val file = File(folder, filePath)
        if (file.exists() && !file.isDirectory) {
            val readText = FileUtils.readFileText(file)
            for (keyword in element) {
                if (readText.contains(keyword)) {
                    return null
                }
            }
            return file
        }
        return null
    }

    /**
     * Get offline folder file path
     *
     * @param hyId the hyId string.
     * @param filePath the filePath string.
     * @param mode the access mode, READ if null.
     * @return the File
     */
    fun getFilePath(
        hyId: String,
        filePath: String,
        mode: String?
    ): File {
        // A null mode means READ; the File is only built and logged, never created.
        val file = File(zipFilesDir(hyId, mode ?: "READ"), filePath)
        Logger.info(
            "OfflinePackageHandler",
            "$hyId get detail file:${file.absolutePath},isFile:${file.isFile},exists:${file.exists()}"
        )
        return file
    }

    /**
     * Download the package file and check its md5.
     */
    fun downloadFile(url: String, zipFile: File, md5: String, info: PackageInfo): Observable<File> {
        // Cold Observable: nothing happens until subscription. The create block validates the
        // inputs, then either emits 0 for a reusable zip or enqueues a download whose listener
        // emits the cost time or an error; the map below re-verifies the md5 on `scheduler` in
        // both cases.
        val observable = Observable.create<Long> { emitter ->
            val folderPath = zipFile.parentFile?.absolutePath ?: ""
            val zipName = zipFile.name
            // Both the parent path and the file name must be non-empty, a missing parent counting
            // as empty; otherwise control falls through to the PARAMETER_ERROR at the end.
            if (folderPath.isNotEmpty()) {
                if (zipName.isNotEmpty()) {
                    // The URL is checked before the downloader, so an empty URL reports NO_URL
                    // even when no downloader exists.
                    if (url.isEmpty()) {
                        emitter.onError(PatchFailError(NotPatchCodeEnum.NO_URL))
                        return@create
                    }
                    val downloader = getDownloader()
                    if (downloader == null) {
                        emitter.onError(PatchFailError(NotPatchCodeEnum.NO_DOWNLOADER))
                        return@create
                    }
                    // Under mark-delete an existing zip is neither reused nor deleted, since
                    // createNewFile leaves an existing file alone, so the download always runs.
                    // Otherwise a zip with the right md5 short-circuits with cost 0, and a stale
                    // one is replaced by an empty file.
                    if (OfflineSwitches.getUdeConfig().isMarkDeleteEnabled()) {
                        zipFile.createNewFile()
                    } else {
                        if (!BooleanUtil.isTrue(zipFile.parentFile?.exists())) {
                            zipFile.parentFile?.mkdirs()
                        }
                        if (zipFile.exists()) {
                            if (Md5Utils.checkFileMd5(md5, zipFile)) {
                                Logger.debug("The ${info.hyId} md5 is equal, no need to download again.")
                                emitter.onNext(0L)
                                emitter.onComplete()
                                return@create
                            }
                            FileUtils.deleteFile(zipFile)
                            zipFile.createNewFile()
                        }
                    }
                    val request = DownloadRequest()
                    request.setUrl(url)
                    request.setDestination(folderPath, zipName)
                    request.priority = info.getDownloadPriority()
                    request.setBizType("yoda_offline_package")
                    request.setSdkName("com.kwai.middleware:yoda")
                    // The scene is chosen in order: loadType 5 wins over isImportant, and
                    // everything else is a pre-download.
                    if (info.loadType == 5) {
                        request.setScene("init_download")
                    } else if (info.isImportant) {
                        request.setScene("enqueue")
                    } else {
                        request.setScene("pre_download")
                    }
                    request.type = "dynamic_yoda"
                    val hyId = info.hyId
                    // The extras map is created only if absent, so existing entries are kept and
                    // hyid is added to them.
                    if (request.extras == null) {
                        request.extras = LinkedHashMap()
                    }
                    request.extras?.put("hyid", hyId)

                    // 根据黑白名单决定是否使用UDE下载
                    val udeConfig = OfflineSwitches.getUdeConfig()
                    val udeHyId = info.hyId
                    // The black list is checked first, so an id listed in both lists does not use
                    // UDE; with UDE disabled neither list matters.
                    val useUde = if (udeConfig.enable && udeConfig.isListMatch(udeHyId, udeConfig.blackList)) {
                        Logger.info(udeConfig.tag, "$udeHyId match blackList\uff0cuse UDE:false")
                        false
                    } else if (udeConfig.enable && udeConfig.isListMatch(udeHyId, udeConfig.whiteList)) {
                        Logger.info(udeConfig.tag, "$udeHyId match whiteList\uff0cuse UDE true")
                        true
                    } else {
                        Logger.info(udeConfig.tag, "$udeHyId enable: ${udeConfig.enable}\uff0cuse UDE:false")
                        false
                    }

                    // The biz message is always attached, carrying an empty file-type list unless
                    // UDE applies and a config supplies types.
                    val bizMessage = DownloadRequest.BizMessage()
                    bizMessage.rootPath = OFFLINE_ROOT_PATH
                    bizMessage.bizId = info.hyId
                    bizMessage.setFileTypes(arrayOf())
                    if (useUde) {
                        if (info.offlineBizConfig == null) {
                            // The per-hyId UDE config map is read from Azeroth2.config once and
                            // kept in OfflineSwitches.bizConfigCache; a missing config service
                            // gives an empty map, which is cached too. A found entry is stored on
                            // info, so later downloads of the same info skip this lookup.
                            var bizConfigMap = OfflineSwitches.bizConfigCache
                            if (bizConfigMap == null) {
                                bizConfigMap = Azeroth2.config?.getObject(
                                    key = "yoda_UDE_biz_config",
                                    type = object : TypeToken<MutableMap<String, OfflineBizConfig>>() {}.type,
                                    defaultValue = LinkedHashMap<String, OfflineBizConfig>()
                                ) ?: LinkedHashMap()
                                OfflineSwitches.bizConfigCache = bizConfigMap
                            }
                            val bizConfig = bizConfigMap[info.hyId]
                            if (bizConfig != null) {
                                info.offlineBizConfig = bizConfig
                            }
                        }
                        val offlineBizConfig = info.offlineBizConfig
                        if (offlineBizConfig != null) {
                            val ft = offlineBizConfig.ft
                            // An empty ft list is treated like none, and then the other biz fields
                            // below are not set either, since they sit inside this block.
                            val fileTypes = if (!ft.isNullOrEmpty()) ft else null
                            if (fileTypes != null) {
                                bizMessage.setFileTypes(fileTypes.toTypedArray())
                                if (OfflineSwitches.getUdeConfig().getTopNEnable()) {
                                    val topNConfig = OfflineSwitches.topNConfig
                                    val topNHyId = info.hyId
                                    // Top-N fields are set only when totalRange, topNRange and
                                    // this id's current range all differ from -1. Example:
                                    // totalRange 10, topNRange 3 and curRange -1 leave them unset.
                                    val isTopN = topNConfig.totalRange != -1 && topNConfig.topNRange != -1 &&
                                        topNConfig.getCurRange(topNHyId) != -1
                                    if (isTopN) {
                                        Logger.info(
                                            "OfflinePackageHandler",
                                            "${info.hyId} download by top n : topNRange:${topNConfig.topNRange}" +
                                                " , totalRange:${topNConfig.totalRange} , curRange:${topNConfig.getCurRange(info.hyId)}"
                                        )
                                        bizMessage.topNRange = topNConfig.topNRange
                                        bizMessage.totalRange = topNConfig.totalRange
                                        bizMessage.curRange = topNConfig.getCurRange(info.hyId)
                                    }
                                }
                                // isActivity and expireTime are copied only when non-null,
                                // expireTime converted with toLong.
                                offlineBizConfig.isActivity?.let {
                                    bizMessage.isActivity = it
                                }
                                offlineBizConfig.expireTime?.let {
                                    bizMessage.expireTime = it.toLong()
                                }
                                // A misMatchTime is passed on as the lastAccessTime extra, written
                                // as a decimal string.
                                info.misMatchTime?.let {
                                    val misMatchTime = it.toLong()
                                    Logger.info(
                                        "OfflinePackageHandler",
                                        "${info.hyId} download by mismatch: misMatchTime:$misMatchTime"
                                    )
                                    bizMessage.extraParams = mapOf("lastAccessTime" to misMatchTime.toString())
                                }
                                Logger.info(
                                    "OfflinePackageHandler",
                                    "${info.hyId} downloading by UDE\uff0cft:${offlineBizConfig.ft}" +
                                        ",isActivity:${offlineBizConfig.isActivity},expireTime:${offlineBizConfig.expireTime}"
                                )
                            }
                        }
                    }
                    request.bizMessage = bizMessage
                    // Once the request is enqueued, these callbacks are the only path to the
                    // emitter; each of onCanceled, onCompleted and onFailed ends the stream.
                    downloader.enqueue(request, object : DownloadListenerAdapter() {
                        override fun onStarted(task: DownloadTask2) {
                            Logger.debug("Start to download $zipName file.")
                        }

                        override fun onCanceled(task: DownloadTask2) {
                            Logger.debug("Download $zipName was canceled.")
                            emitter.onError(
                                PatchFailError(
                                    NotPatchCodeEnum.DOWNLOAD_PATCH_FAIL,
                                    "The download task $zipName canceled."
                                )
                            )
                        }

                        override fun onCompleted(task: DownloadTask2) {
                            Logger.debug("Download $zipName complete.")
                            Logger.info(
                                "OfflinePackageHandler",
                                "${info.hyId} download complete - useUDE $useUde "
                            )
                            // The cost time is stored on info later, in the map, and only after
                            // the md5 check passes.
                            emitter.onNext(task.getCostTime())
                            emitter.onComplete()
                        }

                        override fun onFailed(task: DownloadTask2, e: Throwable?) {
                            Logger.info(
                                "OfflinePackageHandler",
                                "${info.hyId} download fail - useUDE $useUde -${e?.message}"
                            )
                            Logger.debug("Download $zipName was failed - ${e?.message}.")
                            val message = e?.message ?: ""
                            // Fail codes: any UDE failure gives 403; otherwise a message that
                            // parses to -1911 gives 405 and anything else gives 401. Example: a
                            // non-UDE message of -1911 yields 405 and an error without the cause,
                            // while a message of timeout yields 401 with the cause attached.
                            val errorCode = message.toIntOrNull()
                            // -1911 表示网络错误
                            val failCode = if (useUde) {
                                "403"
                            } else if (errorCode == null || -1911 != errorCode) {
                                "401"
                            } else {
                                "405"
                            }
                            info.setFailCode(failCode)
                            val error = if (errorCode == null || -1911 != errorCode) {
                                PatchFailError(
                                    NotPatchCodeEnum.DOWNLOAD_PATCH_FAIL,
                                    "The download task $zipName fail",
                                    e
                                )
                            } else {
                                PatchFailError(
                                    NotPatchCodeEnum.DOWNLOAD_PATCH_FAIL,
                                    "The download task $zipName fail because of network error."
                                )
                            }
                            emitter.onError(error)
                        }
                    })
                    // Returning here after enqueueing means the parameter error below is reached
                    // only when the folder path or the file name is empty.
                    return@create
                }
            }
            emitter.onError(
                YodaError("PARAMETER_ERROR", "The offline package folder or filename is null or empty")
            )
        }.observeOn(scheduler)
            .map { costTime ->
                val name = zipFile.name
                // Runs for downloaded and reused zips alike; a mismatch ends the stream with
                // PATCH_MD5_FAIL, and downloadCostTime is then left unset.
                if (!Md5Utils.checkFileMd5(md5, zipFile)) {
                    throw PatchFailError(NotPatchCodeEnum.PATCH_MD5_FAIL)
                }
                Logger.debug("The download task $name cost $costTime")
                info.downloadCostTime = costTime
                zipFile
            }
            .doOnSubscribe {
                Logger.debug("${info.hyId} download task start download")
            }
            .doOnNext {
                Logger.debug("${info.hyId} download task download success")
            }
            .doOnError {
                Logger.logError("${info.hyId} download task download error,${it.message}")
            }
        return observable
    }

    /**
     * Check whether the file is broken by its content type, delete it if so.
     */
    fun checkFileBroken(
        hyId: String,
        folder: File,
        filePath: String,
        responseInfo: ResponseInfo
    ) {
        // Only exact content-type strings are checked, so a value with parameters such as
        // text/html; charset=utf-8 falls to the else branch and nothing is deleted. A file
        // returned by checkAndroidHtml is deleted, and the result of delete is not checked.
        val checkFile = when (responseInfo.contentType) {
            "text/html" -> {
                // 检查文件是否含有HTML关键字，没有则删除该文件
                checkAndroidHtml(
                    folder,
                    filePath,
                    "DOCTYPE",
                    "html"
                )
            }
            "text/css" -> {
                // 检查文件是否含有CSS关键字，没有则删除该文件
                checkAndroidHtml(
                    folder,
                    filePath,
                    "{"
                )
            }
            "application/ecmascript",
            "text/ecmascript",
            "application/javascript",
            "text/javascript",
            -> {
                // 检查文件是否含有JavaScript关键字，没有则删除该文件
                checkAndroidHtml(
                    folder,
                    filePath,
                    "function",
                    "let",
                    "var",
                    "import",
                    "export",
                    "("
                )
            }
            else -> null
        }
        if (checkFile != null) {
            Logger.info(
                "OfflinePackageHandler",
                "checkFileBroken, delete, hyId:$hyId, filePath:$filePath"
            )
            checkFile.delete()
        }
    }
}
