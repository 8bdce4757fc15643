/*
 * Implements the crash reporter callbacks. It writes recent lifecycle log lines to a file,
 * forwards tagged debug logs, and enriches a crash message before it is reported. In fillMessage,
 * base and extra info come first, then foreground state, custom, robust, launch and usage fields,
 * each read from an optional provider in monitorConfig.
 */
package crash.report

import app.monitor.ActivityUtils
import app.monitor.AppContext
import app.monitor.MonitorLogger
import com.kwai.performance.stability.crash.monitor.LifecycleCallbacksHandler
import com.kwai.performance.stability.crash.monitor.util.CrashMessageFiller
import crash.message.AnrCrashMessage
import crash.message.CrashMessage
import crash.message.JavaCrashMessage
import crash.message.NativeCrashMessage
import java.io.File
import java.io.FileOutputStream
import org.json.JSONObject

class CrashInfoCollector(private val monitorConfig: MonitorConfig) : CrashReporter {

    companion object {}

    /**
     * A null file writes nothing, and any failure while writing is swallowed so this never throws
     * into crash handling; the file is truncated, not appended.
     */
    override fun writeRecentLifeCycleLogs(file: File?) {
        try {
            file?.let { f ->
                FileOutputStream(f).use { fos ->
                    fos.write("RecentLifeCycleLogs: \n".toByteArray())
                    val events = ArrayList<String>()
                    // The shared recent-log collection is copied under its own lock, so the slow
                    // file writes happen without holding it.
                    synchronized(LifecycleCallbacksHandler.recentLogs()) {
                        events.addAll(LifecycleCallbacksHandler.recentLogs())
                    }
                    events.forEach {
                        fos.write(it.toByteArray())
                    }
                    fos.write("\n".toByteArray())
                }
            }
        } catch (throwable: Throwable) {
            // ignore
        }
    }

    /**
     * Messages with a null tag are dropped; a null message is logged as an empty string.
     */
    override fun log(tag: String?, message: String?) {
        if (tag != null) {
            MonitorLogger.debug(tag, message ?: "")
        }
    }

    override fun fillMessage(e: Throwable?, message: CrashMessage): CrashMessage {
        val context = AppContext.context()

        // fill base info
        CrashMessageFiller.fillBaseInfo(e, message, context)

        // fill extra info
        val extraInfo = monitorConfig.extraInfoProvider?.invoke() ?: ""
        CrashMessageFiller.fillExtraInfo(message, AppContext.context(), extraInfo)

        // fill current activity
        message.mCurrentActivity = if (ActivityUtils.isForeground(AppContext.context())) {
            // If the app is in the foreground but no top activity is found, the name falls back to
            // "Unknown".
            ActivityUtils.topActivity(AppContext.context())?.localClassName ?: "Unknown"
        } else {
            "App in background"
        }

        // fill if is app on the foreground.
        message.mIsAppOnForeground = if (ActivityUtils.isForeground(AppContext.context())) {
            "Foreground"
        } else {
            "Background"
        }
        // fill custom msg
        monitorConfig.customMsgProvider?.invoke(when (message) {
            is NativeCrashMessage -> 4
            is JavaCrashMessage -> 1
            is AnrCrashMessage -> 3
            else -> 0
        })?.also {
            // The provider gets a type code (native 4, Java 1, ANR 3, otherwise 0), and any map it
            // returns is stored as a JSON object string, e.g. {"k":"v"}.
            message.mCustomMsg = JSONObject().apply {
                for (entry in it) {
                    put(entry.key, entry.value)
                }
            }.toString()
        }

        // fill robust info
        message.mRobustInfo = JSONObject().apply {
            // Each key is added only when its provider exists and returns non-null, so the result
            // may be "{}".
            monitorConfig.robustIdProvider?.invoke()?.also {
                put("robust_id", it)
            }
            monitorConfig.robustPatchIdProvider?.invoke()?.also {
                put("robust_patch_id", it)
            }
            monitorConfig.robustPatchId2Provider?.invoke()?.also {
                put("robust_patch_id2", it)
            }
        }.toString()

        // fill launched info.
        message.mLaunched = monitorConfig.launchedProvider?.invoke()?.toString() ?: "Unknown"
        // fill usage time
        message.mUsageTimeMills = monitorConfig.usageTimeProvider?.invoke() ?: -1

        // The same instance passed in is returned, changed in place.
        return message
    }
}
