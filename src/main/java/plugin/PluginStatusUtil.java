/*
 * Turns a plugin's state into one of four codes by asking Dva whether it is loaded and, if not,
 * whether its install manager holds a task for it.
 */
package plugin;

import app.task.Task2;
import com.kwai.plugin.dva.Dva;

/** The install state of a Dva plugin, as a number that reports carry. */
public final class PluginStatusUtil {
    public static final int NOT_INSTALLED = 0;
    public static final int INSTALLING = 1;
    public static final int LOADED = 2;
    public static final int FAILED = 3;

    private PluginStatusUtil() {
    }

    public static int getStatus(String pluginName) {
        // Checked first, so a loaded plugin reads LOADED even if a failed task remains.
        if (Dva.instance().isLoaded(pluginName)) {
            return LOADED;
        }
        Task2<String> task = Dva.instance().getPluginInstallManager().findTask(pluginName);
        if (task == null) {
            return NOT_INSTALLED;
        }
        // Any task that has not failed counts as INSTALLING.
        return task.isFailed() ? FAILED : INSTALLING;
    }
}
