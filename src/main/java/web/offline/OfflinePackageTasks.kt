/*
 * Holds the RxJava callbacks of the offline-package handler, each a small object bound to an
 * OfflinePackageHandler. On the load path, LoadCachedInfoCallable builds the list,
 * LoadCachedInfoConsumer puts it into the handler's matchInfoMap, and LoadCachedInfoCompleteAction
 * then calls shouldDoRequest. For one package the types line up as download (PackageInfo to zip
 * File), install (zip to folder) and update (folder to MatchInfo), followed by a success or error
 * consumer. Download, install, update and success share one shouldContinue Ref.BooleanRef, so a
 * skipped download makes install return the folder untouched and the log report UNCHANGED.
 */
package web.offline

import app.hybrid.HybridPackage
import app.hybrid.HybridPackageList
import app.hybrid.ResponseInfo
import app.webview.helper.OfflineSwitches
import app.yoda.storage.HyListLoader
import azeroth.Azeroth2
import com.google.gson.reflect.TypeToken
import com.kwai.yoda.YodaInitConfig
import hybrid.HyPackageItem
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.File
import java.util.concurrent.Callable
import java.util.zip.ZipInputStream
import kotlin.jvm.internal.Ref
import logmodel.OfflineUpdateLog
import model.MatchInfo
import model.PackageInfo
import netutil.FileUtils
import report.OfflineLogReporter
import tools.Logger
import webutils.GsonUtil2

/*
 * The steps of the offline-package handler: loading the stored packages at start, asking for the
 * package list when the app comes to the foreground, and download, install and update of each
 * listed package. Incremental patches are not applied: a changed package is downloaded whole.
 */

private const val TAG = "OfflinePackageHandler"

/** An installed package's folder, where the handler looks for it (with or without the unified disk cache). */
internal fun packageFolder(handler: OfflinePackageHandler, hyId: String): File =
    if (OfflineSwitches.getUdeConfig().enable) handler.zipFilesDir(hyId, "YODA_INFO") else OfflinePackageHandler.getPackageFolder(hyId)

/**
 * The manifest sits at the top of the package folder; it is the same file that
 * PackageInstallFunction checks before it moves an unzip into place.
 */
internal fun manifestFile(handler: OfflinePackageHandler, hyId: String): File =
    File(packageFolder(handler, hyId), "_manifest_.json")

/** Reads an installed package's manifest: match key to the response its file is served with. */
internal fun readManifest(file: File): Map<String, ResponseInfo> {
    // A package with no manifest file yields an empty map, so its MatchInfo carries no manifests
    // and the load does not fail.
    if (!file.isFile) {
        return emptyMap()
    }
    // TypeToken keeps the generic map type at runtime, so Gson builds ResponseInfo values rather
    // than plain maps.
    val type = object : TypeToken<Map<String, ResponseInfo>>() {}.type
    return try {
        // A JSON null body makes Gson return null, which also falls back to the empty map.
        GsonUtil2.GSON.fromJson<Map<String, ResponseInfo>>(FileUtils.readFileText(file), type) ?: emptyMap()
    } catch (e: Exception) {
        // A manifest that can't be read or parsed is logged and treated as empty; the error never
        // reaches the caller.
        Logger.info(TAG, "read manifest ${file.path} fail: ${e.message}")
        emptyMap()
    }
}

internal fun toMatchInfo(item: HyPackageItem, manifests: Map<String, ResponseInfo>): MatchInfo =
    MatchInfo().apply {
        hyId = item.hyId
        version = item.version
        md5 = item.md5
        loadType = item.loadType
        size = item.size
        installMode = item.installMode
        delCode = item.delCode
        deleteTime = item.deleteTime
        // this is needed because inside apply the parameter named manifests shadows MatchInfo's
        // own manifests map.
        this.manifests.putAll(manifests)
    }

/** Loads the stored packages with their manifests. */
class LoadCachedInfoCallable(private val handler: OfflinePackageHandler) : Callable<List<MatchInfo>> {
    override fun call(): List<MatchInfo> {
        // runSafely may return null, which is read here as no stored packages.
        val items = handler.storage.runSafely(HyListLoader(handler.storage)) ?: emptyList()
        // Each stored item reads its own manifest file, so one missing or broken manifest only
        // empties that package's map.
        return items.map { toMatchInfo(it, readManifest(manifestFile(handler, it.hyId))) }
    }
}

/** Keeps the loaded packages in memory. */
class LoadCachedInfoConsumer(private val handler: OfflinePackageHandler) : Consumer<List<MatchInfo>> {
    override fun accept(infos: List<MatchInfo>) {
        // Entries are keyed by hyId: a later item with the same hyId replaces an earlier one, and
        // entries already in the map that are not in the list stay.
        infos.forEach { handler.matchInfoMap[it.hyId] = it }
        Logger.info(TAG, "loaded ${infos.size} stored packages")
    }
}

/**
 * A single shared instance, since it holds no state; a failure while loading the stored packages
 * is only logged.
 */
class LoadCachedInfoErrorConsumer private constructor() : Consumer<Throwable> {
    override fun accept(e: Throwable) = Logger.logException(e)

    companion object {
        @JvmField
        val INSTANCE = LoadCachedInfoErrorConsumer()
    }
}

/** Once the stored packages are in, asks for the package list. */
class LoadCachedInfoCompleteAction(
    private val handler: OfflinePackageHandler,
    private val config: YodaInitConfig
) : Action {
    override fun run() {
        Logger.info(TAG, "stored packages loaded, request interval ${config.requestConfigTimeInterval} ms")
        // shouldDoRequest decides from the handler's own state whether a list request is due; the
        // interval is only logged here.
        handler.shouldDoRequest()
    }
}

/** Coming back to the foreground asks for the package list again, as the interval allows. */
class AppLifeEventConsumer(private val handler: OfflinePackageHandler) : Consumer<Azeroth2.AppLifeEvent> {
    override fun accept(event: Azeroth2.AppLifeEvent) {
        // Only the foreground event leads to a request; every other life event is ignored.
        if (event == Azeroth2.AppLifeEvent.ON_FOREGROUND) {
            handler.shouldDoRequest()
        }
    }
}

/**
 * A shared stateless instance; an error in the life-event stream is only logged.
 */
class AppLifeEventErrorConsumer private constructor() : Consumer<Throwable> {
    override fun accept(e: Throwable) = Logger.logException(e)

    companion object {
        @JvmField
        val INSTANCE = AppLifeEventErrorConsumer()
    }
}

/** Turns a listed package into a PackageInfo and starts its update. */
class OfflineInfoFunction(private val handler: OfflinePackageHandler) : Function<HybridPackage, String> {
    /**
     * Maps the server's updateMode onto installMode.
     */
    override fun apply(item: HybridPackage): String {
        val info = PackageInfo().apply {
            hyId = item.hyId
            version = item.version
            md5 = item.md5
            packageUrl = item.packageUrl
            loadType = item.loadType
            installMode = item.updateMode
            isImportant = item.isImportant
            offlineBizConfig = item.offlineBizConfig
        }
        // saveDownloadInfo runs before onOfflinePackageParamReceived, so the info is stored before
        // the handler acts on it.
        handler.saveDownloadInfo(info)
        handler.onOfflinePackageParamReceived(info)
        // The hyId goes on to OfflineInfoConsumer, which only logs it.
        return info.hyId
    }
}

class OfflineInfoConsumer private constructor() : Consumer<String> {
    override fun accept(hyId: String) = Logger.debug("The $hyId package info was handled.")

    companion object {
        @JvmField
        val INSTANCE = OfflineInfoConsumer()
    }
}

class OfflineInfoErrorConsumer private constructor() : Consumer<Throwable> {
    override fun accept(e: Throwable) = Logger.logException(e)

    companion object {
        @JvmField
        val INSTANCE = OfflineInfoErrorConsumer()
    }
}

class OfflineInfoCompleteAction(private val handler: OfflinePackageHandler) : Action {
    /**
     * Reports the number of entries in matchInfoMap once the whole list stream has completed.
     */
    override fun run() = Logger.info(TAG, "all listed packages handled, ${handler.matchInfoMap.size} known")
}

/** Hands the package list to the container's features; only logged here. */
class PackageListDispatchTask(private val result: HybridPackageList) : Runnable {
    /**
     * A missing infoList counts as zero packages.
     */
    override fun run() = Logger.info(TAG, "offline package list: ${result.infoList?.size ?: 0} packages")
}

/**
 * Downloads the package zip unless the installed package already has its md5; then there is
 * nothing to update.
 */
class PackageDownloadFunction(
    private val handler: OfflinePackageHandler,
    private val info: PackageInfo,
    private val zipFile: File,
    private val useV2: Boolean,
    private val md5: String,
    private val shouldCheckMd5: Ref.BooleanRef,
    private val updateLog: OfflineUpdateLog,
    private val shouldContinue: Ref.BooleanRef
) : Function<PackageInfo, ObservableSource<File>> {
    override fun apply(t: PackageInfo): ObservableSource<File> {
        // The download is skipped only when an md5 was passed, it equals the listed md5 and the
        // handler still finds the package on the device; for example, with md5 ab, listed ab and
        // the folder gone, the zip is still downloaded.
        if (md5.isNotEmpty() && md5 == info.md5 && handler.hasPackageInDevice(info.hyId)) {
            Logger.debug("The ${info.hyId} package is up to date.")
            // Both flags drop to false, so install leaves the folder alone and the log reports
            // UNCHANGED; the zip file passed on is never read.
            shouldContinue.element = false
            shouldCheckMd5.element = false
            return Observable.just(zipFile)
        }
        val start = System.currentTimeMillis()
        // The download time, from here until the file is emitted, is stored in the update log.
        return handler.downloadFile(info.packageUrl, zipFile, info.md5, info)
            .doOnNext { updateLog.downloadCost = System.currentTimeMillis() - start }
    }
}

/** Unzips a downloaded package into its folder, through a temporary folder. */
class PackageInstallFunction(
    private val handler: OfflinePackageHandler,
    private val shouldContinue: Ref.BooleanRef,
    private val updateLog: OfflineUpdateLog,
    private val useV2: Boolean,
    private val info: PackageInfo,
    private val shouldCheckMd5: Ref.BooleanRef
) : Function<File, ObservableSource<File>> {
    /**
     * The work runs inside fromCallable on subscription, so any exception thrown here reaches the
     * subscriber as onError and ends in PackageUpdateErrorConsumer.
     */
    override fun apply(zipFile: File): ObservableSource<File> = Observable.fromCallable {
        val target = packageFolder(handler, info.hyId)
        // When the download was skipped, the existing folder is returned untouched.
        if (!shouldContinue.element) {
            return@fromCallable target
        }
        val start = System.currentTimeMillis()
        // The temporary folder sits in the offline root with the _temp_unzip suffix that
        // OfflinePaths.cleanUp deletes.
        val temp = File(OfflinePackageHandler.getOfflineRootFolder(), "${info.hyId}_temp_unzip")
        // Leftovers of an earlier interrupted unzip are cleared first, so old files cannot mix
        // into this package.
        FileUtils.deleteFile(temp)
        unzip(zipFile, temp)
        // A zip without _manifest_.json is rejected and its unzip removed before the installed
        // package is touched.
        if (!File(temp, "_manifest_.json").isFile) {
            FileUtils.deleteFile(temp)
            throw IllegalStateException("The ${info.hyId} package has no manifest")
        }
        // The old folder is deleted only after the new one has passed the manifest check, so the
        // rename can take its place.
        FileUtils.deleteFile(target)
        if (!temp.renameTo(target)) {
            throw IllegalStateException("The ${info.hyId} package could not be moved to ${target.path}")
        }
        // installCost covers clearing, unzipping, checking and moving.
        updateLog.installCost = System.currentTimeMillis() - start
        target
    }

    private fun unzip(zipFile: File, folder: File) {
        // The trailing separator makes the prefix check also reject siblings: for folder /x/a, the
        // entry ../a2/f resolves to /x/a2/f, which does not start with /x/a/.
        val root = folder.canonicalPath + File.separator
        ZipInputStream(zipFile.inputStream().buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val out = File(folder, entry.name)
                // An entry may not leave the package folder.
                if (!out.canonicalPath.startsWith(root)) {
                    throw IllegalStateException("Bad entry ${entry.name}")
                }
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    // Parent folders are created first, because a file entry may come without a
                    // directory entry before it.
                    out.parentFile?.mkdirs()
                    // copyTo reads only the current entry, because ZipInputStream ends each
                    // entry's stream at that entry's end.
                    out.outputStream().use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
    }
}

/** Records the installed package: its match info in memory and storage. */
class PackageUpdateFunction(
    private val handler: OfflinePackageHandler,
    private val info: PackageInfo,
    private val shouldContinue: Ref.BooleanRef
) : Function<File, ObservableSource<MatchInfo>> {
    override fun apply(folder: File): ObservableSource<MatchInfo> = Observable.fromCallable {
        val matchInfo = toMatchInfo(HyPackageItem().apply {
            hyId = info.hyId
            version = info.version
            md5 = info.md5
            loadType = info.loadType
            installMode = info.installMode
            // The size is the sum of all file lengths under the folder, counted from disk again.
            size = folder.walkTopDown().filter { it.isFile }.sumOf { it.length() }
        }, readManifest(File(folder, "_manifest_.json")))
        // The info is stored only after a real install, or when the handler has no match info for
        // this hyId yet; an unchanged package that is still registered is not written again.
        if (shouldContinue.element || handler.getMatchInfo(info.hyId) == null) {
            handler.updateDownloadInfo(matchInfo)
        }
        matchInfo
    }
}

class PackageUpdateSuccessConsumer(
    private val handler: OfflinePackageHandler,
    private val updateLog: OfflineUpdateLog,
    private val info: PackageInfo,
    private val lastVersion: Int?,
    private val shouldContinue: Ref.BooleanRef
) : Consumer<MatchInfo> {
    override fun accept(matchInfo: MatchInfo) {
        // UPDATED when the package was installed, UNCHANGED when the download was skipped as up to
        // date.
        updateLog.result = if (shouldContinue.element) "UPDATED" else "UNCHANGED"
        OfflineLogReporter.reportUpdate(updateLog)
        // A null lastVersion is printed as none.
        Logger.info(TAG, "${info.hyId} ${lastVersion ?: "none"} -> ${matchInfo.version}: ${updateLog.result}")
    }
}

class PackageUpdateErrorConsumer(
    private val handler: OfflinePackageHandler,
    private val info: PackageInfo
) : Consumer<Throwable> {
    /**
     * Any failing step of download, install or update lands here.
     */
    override fun accept(e: Throwable) {
        Logger.info(TAG, "${info.hyId} update fail: ${e.message}")
        OfflinePackageHandler.removePackageFileTempFolder(info.hyId)
        info.markInvalid()
        // The temporary folder is removed first, then the info is marked invalid and saved, so the
        // stored entry reflects the failure.
        handler.saveDownloadInfo(info)
    }
}
