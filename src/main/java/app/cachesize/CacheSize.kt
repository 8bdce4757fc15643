/*
 * Measures storage used by the running app and by other packages, wrapping each measurement in an
 * RxJava Observable that emits one Long and then completes. On API 26 and above, the app's own
 * size comes from StorageStatsManager in one synchronous call at subscribe time. Below that level,
 * a PackageStatsCallback receives the result and emits it, and it falls back to walking the app's
 * directories when the query fails. Other packages are queried only below API 26; newer levels
 * always emit zero. Successful own-app queries also store the code portion in StoragePrefs.
 */
package app.cachesize

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.os.Build
import android.os.RemoteException
import android.os.storage.StorageManager
import com.kwai.performance.cpu.optimize.DuUtils
import util.files.FileCacheSizer
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.IOException
import java.util.Locale
import app.util3.PackageSizeQuery
import app.cache.report.StoragePrefs
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import stats.ServiceHolder

object CacheSize {

    /**
     * Chosen once when the object loads: 1024 if the lowercased brand contains any of the three
     * names, otherwise 1000. Since `or` does not short-circuit, all three checks always run. A
     * brand of "OnePlus" gives 1024.
     */
    @JvmField
    val romUid = if (Build.BRAND.lowercase(Locale.getDefault()).contains("oppo") or
            Build.BRAND.lowercase(Locale.getDefault()).contains("oneplus") or Build.BRAND.lowercase(
            Locale.getDefault()
        ).contains("realme")
    ) {
        1024
    } else {
        1000
    }

    @JvmStatic
    fun queryAppSize(context: Context): Observable<Long> {
        // Below API 26 the size arrives later through PackageSizeObserver, which does the
        // emitting; this subscribe call emits nothing itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return Observable.create(object : ObservableOnSubscribe<Long> {
                override fun subscribe(emitter: ObservableEmitter<Long>) {
                    PackageSizeQuery.queryOwnSize(context,
                        PackageSizeObserver(context, emitter))
                }
            })
        }
        return Observable.create(object : ObservableOnSubscribe<Long> {
            override fun subscribe(emitter: ObservableEmitter<Long>) {
                // Runs on the subscribing thread, so the StorageStats query blocks whichever
                // thread subscribes.
                val totalSize = getPackageStorageStatsApi26Plus(context)
                emitter.onNext(totalSize)
                emitter.onComplete()
            }
        })
    }

    private fun getPackageStorageStatsApi26Plus(context: Context): Long {
        return try {
            val storageStatsManager =
                context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val packageName = context.packageName
            // This path is used only for an existence check and to pick the storage volume UUID;
            // if it is absent, the result is 0 and no stats query is made.
            val appFile = File(context.dataDir.parent, packageName)
            // 如果app存在
            if (appFile.exists()) {
                val uuid = storageManager.getUuidForPath(appFile)
                val applicationInfo =
                    context.packageManager.getApplicationInfo(packageName, PackageManager.GET_ACTIVITIES)
                var storageStats: StorageStats? = null
                try {
                    storageStats = storageStatsManager.queryStatsForUid(uuid, applicationInfo.uid)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (storageStats != null) {
                    // The total is code plus data bytes. For example, appBytes of 40 MB and
                    // dataBytes of 60 MB emit 100 MB, while 40 MB is stored as the code size.
                    val appTotalSize = storageStats.appBytes + storageStats.dataBytes
                    StoragePrefs.setAppCodeSize(storageStats.appBytes)
                    appTotalSize
                } else {
                    0
                }
            } else {
                0
            }
        } catch (e: Throwable) {
            // Any failure, such as a missing service or package, is reported as 0 rather than as
            // an Observable error.
            0
        }
    }

    /**
     * 文件或文件夹占用的大小, du 可用时使用 du 计算
     */
    @JvmStatic
    fun calculateFileSize(file: File?): Long {
        // A null argument throws NullPointerException at the !! before any check runs; a file that
        // does not exist counts as 0.
        return if (!file!!.exists()) {
            0
        } else {
            if (!DuUtils.loaded) {
                if (file.isDirectory) FileCacheSizer.directorySize(file) else file.length()
            } else {
                // Calls to callDu are serialized on the DuUtils class lock, so concurrent callers
                // wait for each other.
                synchronized(DuUtils::class.java) {
                    // du 执行选项
                    DuUtils.callDu(file.path, 8197)
                }
            }
        }
    }

    // ----------下面是其他app------------------------------------------------------
    /**
     *
     * 查询其他app 数据大小
     */
    @JvmStatic
    fun queryPackageSize(context: Context, packageName: String): Observable<Long> {
        // Android 8.0 及以上总是返回 0
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The shared ZeroSizeEmitter holds no state, so one instance serves every subscriber
            // with 0 followed by completion.
            Observable.create(ZeroSizeEmitter.ZERO_SOURCE)
        } else Observable.create(object : ObservableOnSubscribe<Long> {
            override fun subscribe(emitter: ObservableEmitter<Long>) {
                PackageSizeQuery.queryPackageSize(context, packageName,
                    DataSizeObserver(emitter))
            }
        })
    }

    private class PackageSizeObserver(private val context: Context, private val emitter: ObservableEmitter<Long>) :
            ServiceHolder.PackageStatsCallback() {

        @Throws(RemoteException::class)
        override fun onGetStatsCompleted(pStats: PackageStats?, succeeded: Boolean) {
            var totalSize: Long = 0
            if (succeeded && pStats != null) {
                // On success, data and code sizes are summed; dataSize 5000 plus codeSize 2000
                // emits 7000. Only this branch records the code size.
                totalSize = pStats.dataSize + pStats.codeSize
                StoragePrefs.setAppCodeSize(pStats.codeSize)
            } else {
                // 获取失败
                totalSize = calculateTotalSize(context)
            }
            emitter.onNext(totalSize)
            emitter.onComplete()
        }
    }

    /**
     * The fallback walks the internal package root (the parent of filesDir). It also walks the
     * parent of the external files directory when that directory is available; if it is null, only
     * the internal part is counted.
     */
    private fun calculateTotalSize(context: Context): Long {
        var totalSize: Long = 0
        val packageRootFile = context.filesDir.parentFile
        totalSize += FileCacheSizer.treeSize(packageRootFile)
        val root = context.getExternalFilesDir("")
        if (root != null && context.getExternalFilesDir("")?.parentFile != null) {
            // Android/data/[packagename]
            val filesDir = context.getExternalFilesDir("")
            val sdcardRootFile = filesDir?.parentFile
            totalSize += FileCacheSizer.treeSize(sdcardRootFile)
        }
        return totalSize
    }

    class DataSizeObserver(private val emitter: ObservableEmitter<Long>) : ServiceHolder.PackageStatsCallback() {
       @Throws(RemoteException::class)
       override fun onGetStatsCompleted(pStats: PackageStats?, succeeded: Boolean) {
           val totalSize: Long
           if (succeeded && pStats != null) {
               // Only the data size is reported for other packages, and any failure maps to 0
               // instead of an error.
               totalSize = pStats.dataSize
           } else {
               totalSize = 0
           }
           emitter.onNext(totalSize)
           emitter.onComplete()
       }
   }

    private class ZeroSizeEmitter : ObservableOnSubscribe<Long> {
        override fun subscribe(e: ObservableEmitter<Long>) {
            e.onNext(0L)
            e.onComplete()
        }

        companion object {
            val ZERO_SOURCE = ZeroSizeEmitter()
        }
    }
}
