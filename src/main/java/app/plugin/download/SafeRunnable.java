/*
 * Runs another Runnable and catches any Exception it throws. It logs a warning under the tag
 * "PluginManager" with the exception's class name and message. Error throwables are not caught,
 * and onMethodExit follows only after the task returns or its Exception has been logged.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.Log;

public final class SafeRunnable implements Runnable {
    public final Runnable task;

    @Override
    public final void run() {
        Runnable task = this.task;
        if (!PatchProxy.applyVoidOneRefsWithListener(task, null, PluginInstallListener.class, "15")) {
            try {
                task.run();
            } catch (Exception e) {
                Log.w("PluginManager", "plugin ui log: " + e.getClass().getName() + ", msg=" + e.getMessage());
            }
            PatchProxy.onMethodExit(PluginInstallListener.class, "15");
        }
    }

    public SafeRunnable(Runnable task) {
        this.task = task;
    }
}
