/*
 * Sends the preload statistics gathered by PreloadManager as one JSON key-value report. It takes a
 * snapshot of PreloadManager's pending task list and clears the list, so the next run reports only
 * later entries. It then wraps the snapshot with the config, peopleList, topNRatio and
 * first-launch flag in PreloadManagerReportData and reports it through MonitorReporterImpl.
 */
package app.cache.preload

import app.cache.preload.PreloadManager.deniedCounter
import app.cache.preload.PreloadManager.gson
import app.cache.preload.PreloadManager.pendingTasks
import app.cache.preload.PreloadManager.peopleList
import app.cache.preload.PreloadManager.sPreloadControlConfig
import app.cache.preload.PreloadManager.topNRatio
import app.launch.FirstLaunchGuard
import app.monitor.MonitorReporterImpl
import app.preload.PreloadManagerReportData
import com.velbeno.utility.KLogger

class PreloadStatsUploadTask(val triggerBy: String) : Runnable {
    override fun run() {
        try {
            // The denied count is sent only for ON_BACKGROUND triggers with enableReuseAllowPolicy
            // on; every other case sends -1.
            val deniedCount = if (triggerBy == "ON_BACKGROUND") {
                if (sPreloadControlConfig.enableReuseAllowPolicy) {
                    deniedCounter.get()
                } else {
                    -1
                }
            } else {
                -1
            }

            val dataList = pendingTasks.toList()
            // With no pending tasks nothing is sent and the list is not cleared.
            if (dataList.isNullOrEmpty()) return
            pendingTasks.clear()

            val reportData = PreloadManagerReportData(
                sPreloadControlConfig,
                dataList,
                peopleList,
                topNRatio,
                FirstLaunchGuard.isFirstLaunch(),
                deniedCount
            )
            val reportDataJson = gson.toJson(reportData)
            MonitorReporterImpl.INSTANCE.reportKeyValue("android_dynamic_disk_cache_preload_statis", reportDataJson, false)

            if (sPreloadControlConfig.enablePrintLog) {
                KLogger.d("KwaiDDCPreloadManager", "upload preload control data count: " + dataList.size)
                KLogger.d("KwaiDDCPreloadManager", "upload preload control data: $reportDataJson")
            }
        } catch (e: Exception) {
            // Exceptions are logged as a warning and not rethrown; tasks cleared before the
            // failure are not put back.
            KLogger.warn("KwaiDDCPreloadManager", "upload preload control data exception: " + e.message)
        }
    }
}
