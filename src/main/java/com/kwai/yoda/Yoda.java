package com.kwai.yoda;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.launch.LaunchInterceptorChain;
import env.AppEnvironment;
import util.files.FileCacheSizer;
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

    public YodaApi getYodaApi() {
        return yodaApi;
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

    /** Whether the app has started the container (handed it its settings). */
    public boolean hasInit() {
        return config != null;
    }

    /** Deletes all of the container's cached files: loading pages, offline packages, preloaded files, web cache. */
    public void clearCache() {
        File filesDir = AppEnvironment.appContext.getFilesDir();
        for (String name : new String[]{"loadingCache", "yoda_offline_package", "yoda_preload_file", "yoda_web_cache"}) {
            FileCacheSizer.deleteQuietly(new File(filesDir, name));
        }
    }

    /** Low on disk: deletes the files that pages fetch again by themselves (loading pages, web cache). */
    public void clearOnLowDiskMode() {
        File filesDir = AppEnvironment.appContext.getFilesDir();
        FileCacheSizer.deleteQuietly(new File(filesDir, "loadingCache"));
        FileCacheSizer.deleteQuietly(new File(filesDir, "yoda_web_cache"));
    }

    /**
     * Makes namespace.name answer from the factory's functions in every page; a later
     * registration of the same command replaces the earlier one.
     */
    public void registerFunction(String name, String namespace, FunctionExecutorFactory executorFactory) {
        functions.put(namespace + "." + name, executorFactory);
    }

    /** The commands registered with the container, whose bridge handler hands them to filters. */
    private final app.yoda.cache.YodaBridgeHandler yodaBridgeHandler = new app.yoda.cache.YodaBridgeHandler();

    public app.yoda.cache.YodaBridgeHandler getYodaBridgeHandler() {
        return yodaBridgeHandler;
    }

    /** Every namespace.name registered with registerFunction. */
    public java.util.Set<jsbridge.BridgeCommand> getFunctionCommands() {
        java.util.Set<jsbridge.BridgeCommand> commands = new java.util.LinkedHashSet<>();
        for (String key : functions.keySet()) {
            int dot = key.indexOf('.');
            commands.add(new jsbridge.BridgeCommand(key.substring(0, dot), key.substring(dot + 1)));
        }
        return commands;
    }

    public FunctionExecutorFactory getFunction(String namespace, String name) {
        return functions.get(namespace + "." + name);
    }
}
