package com.kwai.framework.plugin;

import android.content.Context;
import android.content.res.Resources;

import app.plugin.download.ResourceManager;
import app.plugin.update.TaskStore;
import app.plugin.update.VersionChangeChecker;
import com.google.gson.Gson;
import increment.PluginDataManager;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import waiter.InitWaiter;
import cache.CacheManager;
import com.kwai.framework.plugin.repository.persistence.PluginDatabase;
import increment.IncrementManager;
import java.io.File;
import java.util.HashMap;
import kotlin.jvm.functions.Function0;
import model.PluginConfig2;
import pluginconfig.PluginSettings;
import repository.CacheRepository;
import storage.CacheTable;
import app.plugin.service.PluginServiceProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.repository.model.PluginConfig;

import plugin.install.PluginInstallManager;

/** The app's view of the plugin host: which kind of module a plugin type stands for. */
public final class PluginModule {
    /** The plugin host's type of a module installed as a split feature of the app. */
    public static final int TYPE_FEATURE = 2;

    public static final PluginModule instance = new PluginModule();

    /** The same module, under the name the plugin framework's files use. */
    public static final PluginModule INSTANCE = instance;

    /** The application context, set when the plugin framework's start-up module runs. */
    public static Context appContext;

    /** The cache table that every cache repository of the module shares. */
    public static final CacheTable cacheTable = new CacheTable();

    public static final Lazy<CacheManager> mCacheManagerDelegate = LazyKt.lazy(CacheManager::new);

    /** The settings the module's task store is made with. */
    public static final PluginSettings storeConfig = new PluginSettings();

    /** The feature tasks of the config holder, read once on first use. */
    @SuppressWarnings("unchecked")
    public static final Lazy<PluginConfig2> pluginConfigDelegate = LazyKt.lazy((Function0<PluginConfig2>) PluginRegistryProvider.INSTANCE);

    private final PluginConfigHolder configHolder = new PluginConfigHolder();

    private final Lazy<PluginServiceProvider> pluginService = LazyKt.lazy(() -> (PluginServiceProvider) DvaContextProvider.INSTANCE.invoke());

    private final Lazy<ResourceManager> resourceManager = LazyKt.lazy(() -> (ResourceManager) ResourceManagerProvider.INSTANCE.invoke());

    @SuppressWarnings("unchecked")
    private final Lazy<CacheRepository> cacheRepositoryProvider = LazyKt.lazy((Function0<CacheRepository>) CacheRepositoryProvider.INSTANCE);

    @SuppressWarnings("unchecked")
    private final Lazy<PluginDatabase> database = LazyKt.lazy((Function0<PluginDatabase>) PluginDatabaseProvider.INSTANCE);

    @SuppressWarnings("unchecked")
    private final Lazy<TaskStore> taskStore = LazyKt.lazy((Function0<TaskStore>) TaskConfigProvider.INSTANCE);

    @SuppressWarnings("unchecked")
    private final Lazy<IncrementManager> incrementManager = LazyKt.lazy((Function0<IncrementManager>) MonitorProvider.INSTANCE);

    @SuppressWarnings("unchecked")
    private final Lazy<HashMap<String, Integer>> taskIdMap = LazyKt.lazy((Function0<HashMap<String, Integer>>) TaskIdMapProvider.INSTANCE);

    /** Counted down once the plugin init has run. */
    public static final CountDownLatch asyncInitLatch = new CountDownLatch(1);

    public static final InitWaiter initWaiter = new InitWaiter();

    private static volatile PluginStore store;

    private PluginModule() {
    }

    /** Whether the plugin system runs; no setting turns it off. */
    public static boolean isEnabled() {
        return true;
    }

    /** The system and app versions against those recorded, read anew on each call. */
    public static VersionChangeChecker versionState() {
        return (VersionChangeChecker) ContextKeyProvider.INSTANCE.invoke();
    }

    public static synchronized PluginStore store() {
        if (store == null) {
            store = new PluginStore(appContext);
        }
        return store;
    }

    public static PluginDataManager manager() {
        return new PluginDataManager();
    }

    /** Forgets the feature tasks read so far (after an app update). */
    public static void resetState() {
        INSTANCE.configHolder.setPluginConfig(null);
    }

    /** Reads the plugin configs applied at the last start. */
    public static LocalConfigReader localConfigReader() {
        return () -> store().cachedPluginConfigs();
    }

    /** Reads a stored plugin config. */
    public interface LocalConfigReader {
        Object read() throws Exception;
    }

    /** A feature config matches when it names every newly installed plugin. */
    public static ConfigMatcher configMatcher() {
        return (configs, newPlugins) -> {
            for (PluginConfig plugin : newPlugins) {
                boolean named = false;
                for (PluginConfig config : configs) {
                    named |= plugin.name != null && plugin.name.equals(config.name);
                }
                if (!named) {
                    return false;
                }
            }
            return true;
        };
    }

    /** Registers the feature configs with the host and records the installed plugins as applied. */
    public static void applyFeatureConfig(List<PluginConfig> configs, List<PluginConfig> installed) {
        Dva.instance().getPluginInstallManager().updatePluginConfigs(configs);
        store().saveCachedPluginConfigs(new ArrayList<>(installed));
    }

    /** The feature config the app ships in its plugin folder (feature_config.json), or null. */
    public static FeatureConfig loadConfigFromFile() {
        File file = new File(INSTANCE.getPluginDirectory(), "feature_config.json");
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new FileReader(file)) {
            return new Gson().fromJson(reader, FeatureConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether a feature config names the given plugins. */
    public interface ConfigMatcher {
        boolean matches(List<PluginConfig> configs, List<PluginConfig> newPlugins);
    }

    public Lazy<CacheRepository> getCacheRepositoryProvider() {
        return cacheRepositoryProvider;
    }

    /** The plugin repository's database, opened on first use. */
    public PluginDatabase getDatabase() {
        return database.getValue();
    }

    public TaskStore getTaskStore() {
        return taskStore.getValue();
    }

    /** The id of the feature task that lists each plugin version (key from makeTaskKey). */
    public HashMap<String, Integer> getTaskIdMap() {
        return taskIdMap.getValue();
    }

    public String makeTaskKey(String pluginName, String version) {
        return pluginName + "_" + version;
    }

    /** The folder the plugin host keeps its plugins in (app_dva_plugins in the data folder). */
    public File getPluginDirectory() {
        return appContext.getDir("dva_plugins", Context.MODE_PRIVATE);
    }

    /** The reporter of the host's results, made on first use. */
    public ResourceManager getResourceManager() {
        return resourceManager.getValue();
    }

    /** The plugin server's API, made on first use. */
    public PluginServiceProvider getPluginService() {
        return pluginService.getValue();
    }

    public PluginConfigHolder getConfigHolder() {
        return configHolder;
    }

    public QigsawCleaner getQigsawCleaner() {
        return new QigsawCleaner(appContext);
    }

    public boolean isFeature(int pluginType) {
        return pluginType == TYPE_FEATURE;
    }

    /**
     * Merges the resources of the loaded plugins into a page's Resources. The plugin host here
     * (com.kwai.plugin.dva.Dva) loads no plugin, so there are none to merge.
     */
    public void applyResources(Resources resources, boolean force) {
    }

    /**
     * Installs ahead of use the offered plugins that are not installed yet: the plain plugins when
     * plugins is true, the feature splits when features is true.
     */
    public void warmUp(boolean plugins, boolean features) {
        PluginInstallManager manager = Dva.instance().getPluginInstallManager();
        for (PluginConfig config : manager.getPluginConfigs()) {
            boolean wanted = isFeature(config.type) ? features : plugins;
            if (wanted && !manager.isPluginInstalled(config.name)) {
                manager.startInstall(config.name);
            }
        }
    }

    /**
     * What the plugin host knows of the plugin: 0 nothing (the plugin server does not offer it),
     * 1 a feature split, 2 a plain plugin.
     */
    public int getState(String pluginName) {
        PluginConfig config = findConfig(pluginName);
        return config == null ? 0 : isFeature(config.type) ? 1 : 2;
    }

    /**
     * The version code of the offered plugin for a version name the plugin server dispatched, or
     * null when the plugin is not offered or the name is no number.
     */
    public Number getVersionCode(String pluginName, String version) {
        if (findConfig(pluginName) == null) {
            return null;
        }
        try {
            return Integer.valueOf(version);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private PluginConfig findConfig(String pluginName) {
        for (PluginConfig config : Dva.instance().getPluginInstallManager().getPluginConfigs()) {
            if (config != null && pluginName.equals(config.name)) {
                return config;
            }
        }
        return null;
    }

    /** Whether offered plugins are downloaded ahead of use; no setting of the host turns it off. */
    public boolean isPreDownloadEnabled() {
        return true;
    }
}
