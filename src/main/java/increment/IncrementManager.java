package increment;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import app.plugin.service.PluginServiceProvider;
import repository.CacheRepository;

/**
 * Keeps the state of the incremental plugin updates: a record per task (plugin and version), the
 * patch rate of each download by its key and the download config.
 */
public final class IncrementManager {
    public static final Companion companion = new Companion();

    private final Lazy tasks = LazyKt.lazy(TaskMapProvider.INSTANCE);
    private final Lazy patchRates = LazyKt.lazy(ProgressMapProvider.INSTANCE);
    private final Lazy downloadConfig = LazyKt.lazy(IncrementConfigProvider.INSTANCE);
    private final Lazy diffCacheProvider = LazyKt.lazy(new ManagerProvider(this));

    /** The plugin service that the diff cache provider asks for the patches it does not hold. */
    public final PluginServiceProvider diffProvider;

    /** The plugin module's cache repository, when the module made this manager. */
    public final Lazy<CacheRepository> cacheRepository;

    public IncrementManager() {
        this(null);
    }

    public IncrementManager(PluginServiceProvider diffProvider) {
        this(null, diffProvider);
    }

    public IncrementManager(Lazy<CacheRepository> cacheRepository, PluginServiceProvider diffProvider) {
        this.cacheRepository = cacheRepository;
        this.diffProvider = diffProvider;
    }

    @SuppressWarnings("unchecked")
    public ConcurrentHashMap<String, IncrementTaskState> getTasks() {
        return (ConcurrentHashMap<String, IncrementTaskState>) tasks.getValue();
    }

    /** Patch rate (patch size over full size) of each running download, by its key. */
    @SuppressWarnings("unchecked")
    public ConcurrentHashMap<String, Float> getPatchRates() {
        return (ConcurrentHashMap<String, Float>) patchRates.getValue();
    }

    public String getTaskKey(String pluginName, String version) {
        return pluginName + "_" + version;
    }

    /** Whether the task's patch has been applied. */
    public boolean isTaskCompleted(String taskKey) {
        IncrementTaskState state = getTasks().get(taskKey);
        return state != null && state.isPatched();
    }

    /**
     * Whether the downloaded file of the plugin's version is there to be patched: (true, null), or
     * (false, why not).
     */
    public Pair<Boolean, String> verifyPatch(String pluginName, String version, String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile() || file.length() == 0) {
            return new Pair<>(false, "no downloaded file of " + pluginName + " " + version + " at " + path);
        }
        return new Pair<>(true, null);
    }

    public static final class Companion {
        Companion() {
        }
    }

    /** The download-finished step of a task, under which its patch hooks are keyed. */
    public static final class DownloadFinishListener {
        private DownloadFinishListener() {
        }
    }

    /** The pre-download report step of a task, under which its patch hooks are keyed. */
    public static final class PreDownloadReportListener {
        private PreDownloadReportListener() {
        }
    }
}
