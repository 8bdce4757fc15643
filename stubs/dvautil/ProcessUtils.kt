// Stand-in for the plugin host's (Dva) utilities: its log and the main-process check.
package dvautil

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object AppLinkLog {
    @JvmStatic
    fun log(msg: String) {
        com.velbeno.utility.Log.i("Dva", msg)
    }
}

object ProcessUtils {
    /** Whether this process is the app's main one (named as the package). */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return true
        val name = manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName ?: return true
        return name == context.packageName
    }
}
