package com.kwai.kds.krn.api.dva;

import app.krn.loader.KrnLibraryPathResolver;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import log.LogHolder;

/**
 * Where KRN's native libraries come from: packaged in the app, or loaded later from a dynamic
 * plugin (dynamicLoad), in which case launch work must wait for them and run once.
 * soMap names the libraries KRN manages and how each is loaded; loadState is the outcome of the
 * one synchronous load of all of them from the stored local library directory.
 */
public final class KrnLibraryManager {
    public static final KrnLibraryManager INSTANCE = new KrnLibraryManager();

    /** How a managed library is loaded: by name (packaged with the app) or by path (a DVA plugin's). */
    public enum SoType {
        BUILT_IN,
        DVA
    }

    /** UNKNOWN until the first synchronous load; SUCCESS and FAILED are final. */
    public enum LoadState {
        UNKNOWN,
        SUCCESS,
        FAILED
    }

    /** Bare library names (no "lib" or ".so") that KRN manages, with their type. */
    public static final Map<String, SoType> soMap = new ConcurrentHashMap<>();

    /** Bare names of the managed libraries already loaded. */
    public static final Set<String> loadedLibraries = ConcurrentHashMap.newKeySet();

    public static volatile LoadState loadState = LoadState.UNKNOWN;

    public static volatile boolean canLoadFromLocalPath;

    public volatile boolean dynamicLoad;

    private KrnLibraryManager() {
    }

    public boolean isDynamicLoad() {
        return dynamicLoad;
    }

    /** Ready once the managed libraries are known. */
    public boolean isReady() {
        return !soMap.isEmpty();
    }

    /** Whether name is one of KRN's managed libraries; caller names the check in the log. */
    public boolean isManagedLibrary(String name, String caller) {
        if (soMap.containsKey(name)) {
            return true;
        }
        LogHolder.logger.info("ReactNative", caller + ": " + name + " is not managed by KrnLibraryManager");
        return false;
    }

    /** Loading from the local path is switched on. */
    public boolean checkEnabled() {
        boolean enabled = KrnLibraryPathResolver.instance.isEnabled();
        if (!enabled) {
            LogHolder.logger.info("ReactNative", "checkEnabled: loading from the local so path is disabled");
        }
        return enabled;
    }

    public boolean checkSoMap() {
        if (soMap.isEmpty()) {
            LogHolder.logger.info("ReactNative", "checkSoMap: soMap is empty");
            return false;
        }
        return true;
    }

    /** A local library directory ("arch:dir") has been stored. */
    public boolean checkLibraryConfig() {
        if (KrnLibraryPathResolver.instance.getPreferences().getString("krnLibraryConfig_key", null) == null) {
            LogHolder.logger.info("ReactNative", "checkLibraryConfig: no library config stored");
            return false;
        }
        return true;
    }

    /** Logs the start (begin) or end of loading one library, with an error when there is one. */
    public void traceLoad(String name, boolean begin, Throwable error) {
        LogHolder.logger.info("ReactNative", (begin ? "begin load " : "end load ") + name
                + (error == null ? "" : ", error: " + error));
    }

    /** SoType ordinal → load kind: 1 by name, 2 by path. */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$kwai$kds$krn$api$dva$KrnLibraryManager$SoType = new int[SoType.values().length];

        static {
            $SwitchMap$com$kwai$kds$krn$api$dva$KrnLibraryManager$SoType[SoType.BUILT_IN.ordinal()] = 1;
            $SwitchMap$com$kwai$kds$krn$api$dva$KrnLibraryManager$SoType[SoType.DVA.ordinal()] = 2;
        }
    }
}
