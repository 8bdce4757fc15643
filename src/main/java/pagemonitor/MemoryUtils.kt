/*
 * Both figures come from a fresh MemoryInfo, created on each call, that ActivityManager fills.
 */
package pagemonitor

import android.app.ActivityManager
import android.content.Context

/** The device's RAM in bytes, as ActivityManager reports it. */
object MemoryUtils {
    /**
     * A null context or a missing activity service returns the info unfilled.
     */
    private fun memoryInfo(context: Context?): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        (context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(info)
        return info
    }

    @JvmStatic
    fun availableRamSize(context: Context?): Long = memoryInfo(context).availMem

    /**
     * Uses the app context, so callers pass none.
     */
    @JvmStatic
    fun totalRamSize(): Long = memoryInfo(app.monitor.AppContext.get()).totalMem
}
