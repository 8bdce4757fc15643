package plugin.install;

import app.task.Task2;
import com.kwai.plugin.dva.repository.model.PluginConfig;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the plugin host's (Dva) install manager. Plugins are downloaded from the plugin
 * server, which is not here: an install fails with an IOException, after the interceptors were
 * told, unless the plugin's stand-in ships in the app (SHIPPED); that one is installed at once.
 */
public final class PluginInstallManager {

    public static final PluginInstallManager INSTANCE = new PluginInstallManager();

    /** The plugins whose stand-ins ship in the app: the IM plugin (stubs/implugin), eve_kit (EveManager). */
    private static final Set<String> SHIPPED = new java.util.HashSet<>(java.util.Arrays.asList("im_plugin", "eve_kit", "qrcode"));

    /** The scanner's plugin, whose stand-in (the KBar detector, stubs/com/kwai/sdk/kbar) is built in: always installed. */
    private static final String BUILT_IN = "qrcode";

    private final Set<String> mInstalled = ConcurrentHashMap.newKeySet();
    private final List<Interceptor2> mInterceptors = new CopyOnWriteArrayList<>();
    private final Map<String, Task2<String>> mTasks = new ConcurrentHashMap<>();
    private final List<plugin.event.PluginInstallListener> mListeners = new CopyOnWriteArrayList<>();
    private final List<plugininstall.PluginInstallListener> mUpdateListeners = new CopyOnWriteArrayList<>();
    private final List<dvainstall.InstallResultCallback> mResultCallbacks = new CopyOnWriteArrayList<>();

    private PluginInstallManager() {
    }

    public boolean isPluginInstalled(String pluginName) {
        return BUILT_IN.equals(pluginName) || mInstalled.contains(pluginName);
    }

    /** Whether the plugin's package is on the device: only an installed one, with no server here. */
    public boolean isDownloaded(String pluginName) {
        return isPluginInstalled(pluginName);
    }

    /** The names of the installed plugins. */
    public Set<String> getInstalledPluginNames() {
        return Collections.unmodifiableSet(mInstalled);
    }

    /**
     * Adds a listener told when an installed plugin is updated to a new version. Updates come from
     * the plugin server, which is not here, so none is told.
     */
    public void addUpdateListener(plugininstall.PluginInstallListener listener) {
        mUpdateListeners.add(listener);
    }

    public void addListener(plugin.event.PluginInstallListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(plugin.event.PluginInstallListener listener) {
        mListeners.remove(listener);
    }

    private void notifyListeners(String pluginName, Task2<String> task) {
        for (plugin.event.PluginInstallListener listener : mListeners) {
            listener.onEvent(task.getId(), pluginName, task.getState(), (int) (task.progress * 100),
                    task.error == null ? null : task.error.getMessage());
        }
    }

    /** Adds a callback told how each install ended (the app's install report). */
    public void addInstallResultCallback(dvainstall.InstallResultCallback callback) {
        mResultCallbacks.add(callback);
    }

    private void notifyResult(String pluginName, Task2<String> task, long startMs, boolean firstInstall) {
        dvainstall.InstallResult result = new dvainstall.InstallResult();
        result.pluginId = pluginName;
        // 0: installed; 1: the install failed.
        result.errorCode = task.isFailed() ? 1 : 0;
        result.source = "startInstall";
        result.spentMs = android.os.SystemClock.elapsedRealtime() - startMs;
        result.flag = firstInstall;
        for (dvainstall.InstallResultCallback callback : mResultCallbacks) {
            callback.onResult(result);
        }
    }

    public void addInterceptor(Interceptor2 interceptor) {
        mInterceptors.add(interceptor);
    }

    /** The install of the plugin, started now; the last one of that name is kept for findTask. */
    public Task2<String> startInstall(String pluginName) {
        for (Interceptor2 interceptor : mInterceptors) {
            interceptor.beforeLoad(pluginName);
        }
        long startMs = android.os.SystemClock.elapsedRealtime();
        boolean firstInstall = false;
        Task2<String> task = new Task2<>();
        // The task's data names the plugin it installs, from the start (the dialog's loader reads it).
        task.result = pluginName;
        mTasks.put(pluginName, task);
        if (SHIPPED.contains(pluginName)) {
            firstInstall = mInstalled.add(pluginName);
            task.complete(pluginName);
        } else {
            task.fail(new java.io.IOException("no plugin server to download " + pluginName + " from"));
        }
        notifyListeners(pluginName, task);
        notifyResult(pluginName, task, startMs, firstInstall);
        return task;
    }

    /** Installs the plugin (the diff patcher's install of its plugin). */
    public Task2<String> install(String pluginName) {
        return startInstall(pluginName);
    }

    /** Installs the plugin (a missing RN bridge's plugin, installed before the bridge is looked up again). */
    public Task2<String> installPlugin(String pluginName) {
        return startInstall(pluginName);
    }

    /** Installs the plugin (the app-link page's install of a target's plugin). */
    public Task2<String> requestInstall(String pluginName) {
        return startInstall(pluginName);
    }

    /** Installs the plugin again (the dialog's retry); the task's data is its name. */
    @SuppressWarnings("unchecked")
    public <T> Task2<T> loadPlugin(String pluginName) {
        return (Task2<T>) (Task2<?>) startInstall(pluginName);
    }

    /** Installs each plugin; the task completes with the list once all are installed. */
    @SuppressWarnings("unchecked")
    public <T> Task2<T> loadPlugins(List<String> pluginNames) {
        Task2<List<String>> task = new Task2<>();
        task.result = pluginNames;
        for (String pluginName : pluginNames) {
            Task2<String> one = startInstall(pluginName);
            if (one.isFailed()) {
                task.fail(one.error);
                return (Task2<T>) (Task2<?>) task;
            }
        }
        task.complete(pluginNames);
        return (Task2<T>) (Task2<?>) task;
    }

    /** The last install started for the plugin, or null. */
    public Task2<String> findTask(String pluginName) {
        return mTasks.get(pluginName);
    }

    /** Uninstalls the plugins that neither the plugin server offers nor the app ships. */
    public void removeUnoffered() {
        Set<String> offered = new java.util.HashSet<>(SHIPPED);
        for (PluginConfig config : getPluginConfigs()) {
            offered.add(config.name);
        }
        mInstalled.retainAll(offered);
    }

    /** Forgets the install tasks of plugins that are not installed. */
    public void forgetUninstalledTasks() {
        mTasks.keySet().retainAll(mInstalled);
    }

    private final List<PluginConfig> mConfigs = new CopyOnWriteArrayList<>();
    private volatile Object mSplitHandler;

    /**
     * The configs of the plugins offered: none from the plugin server (not here), only those the
     * app's plugin init registers (its feature splits).
     */
    public List<PluginConfig> getPluginConfigs() {
        return Collections.unmodifiableList(mConfigs);
    }

    /** Registers plugin configs; one of the same name replaces the earlier one. */
    public void updatePluginConfigs(List<PluginConfig> configs) {
        for (PluginConfig config : configs) {
            for (PluginConfig old : mConfigs) {
                if (old.name != null && old.name.equals(config.name)) {
                    mConfigs.remove(old);
                }
            }
            mConfigs.add(config);
        }
    }

    /** Uninstalls every plugin: forgets the installed ones and their tasks. */
    public void clearAllPlugins() {
        mInstalled.clear();
        mTasks.clear();
    }

    /** The handler the host installs feature splits through (com.kwai.plugin.dva.split). */
    public void registerSplitHandler(Object handler) {
        mSplitHandler = handler;
    }

    public void addInstallListener(plugin.event.PluginInstallListener listener) {
        addListener(listener);
    }
}
