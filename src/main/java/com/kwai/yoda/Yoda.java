package com.kwai.yoda;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.launch.LaunchInterceptorChain;
import app.yoda.storage.YodaStorageManager;
import com.kwai.yoda.api.YodaApi;
import web.offline.OfflinePackageHandler;
import appconfig.AppConfigHandler;
import yodafunction.FunctionExecutorFactory;

/**
 * The web container; the app hands it its settings when it starts.
 */
public class Yoda {
    public static final Yoda INSTANCE = new Yoda();

    public YodaInitConfig config;

    public final InitSDKInfo initSDKInfo = new InitSDKInfo();

    /** The container's stored web packages and their details. */
    public final YodaStorageManager yodaStorage = new YodaStorageManager();

    public final YodaApi yodaApi = new YodaApi();

    /** Keeps the offline web packages; set when the container starts with offline packages. */
    public OfflinePackageHandler offlinePackageHandler;

    private final AppConfigHandler appConfigHandler = new AppConfigHandler();

    private final Map<String, FunctionExecutorFactory> functions = new ConcurrentHashMap<>();

    /**
     * Run over every page's launch model before the page opens.
     */
    public final LaunchInterceptorChain launchInterceptorChain = new LaunchInterceptorChain();

    public static Yoda get() {
        return INSTANCE;
    }

    public OfflinePackageHandler getOfflinePackageHandler() {
        return offlinePackageHandler;
    }

    public boolean isDebugMode() {
        return com.velbeno.utility.SystemUtil.isDebugBuild();
    }

    public YodaInitConfig getConfig() {
        return config;
    }

    public AppConfigHandler getAppConfigHandler() {
        return appConfigHandler;
    }

    /**
     * Makes namespace.name answer from the factory's functions in every page; a later
     * registration of the same command replaces the earlier one.
     */
    public void registerFunction(String name, String namespace, FunctionExecutorFactory executorFactory) {
        functions.put(namespace + "." + name, executorFactory);
    }

    public FunctionExecutorFactory getFunction(String namespace, String name) {
        return functions.get(namespace + "." + name);
    }

    /** True once the app has started the container with its settings. */
    public boolean hasInit() {
        return config != null;
    }

    /** Deletes every cache folder of the container: loading pages, offline and preloaded packages, web cache. */
    public void clearCache() {
        java.io.File files = env.AppEnvironment.getAppContext().getFilesDir();
        for (String dir : new String[]{"loadingCache", "yoda_offline_package", "yoda_preload_file", "yoda_web_cache"}) {
            util.files.FileCacheSizer.deleteQuietly(new java.io.File(files, dir));
        }
    }

    /** On low disk space: deletes the folders that only cache what a page fetches again (loading pages, web cache). */
    public void clearOnLowDiskMode() {
        java.io.File files = env.AppEnvironment.getAppContext().getFilesDir();
        for (String dir : new String[]{"loadingCache", "yoda_web_cache"}) {
            util.files.FileCacheSizer.deleteQuietly(new java.io.File(files, dir));
        }
    }
}
