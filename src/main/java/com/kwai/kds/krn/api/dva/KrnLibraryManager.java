package com.kwai.kds.krn.api.dva;

/**
 * Where KRN's native libraries come from: packaged in the app, or loaded later from a dynamic
 * plugin (dynamicLoad), in which case launch work must wait for them and run once.
 */
public final class KrnLibraryManager {
    public static final KrnLibraryManager INSTANCE = new KrnLibraryManager();

    public volatile boolean dynamicLoad;

    private KrnLibraryManager() {
    }

    public boolean isDynamicLoad() {
        return dynamicLoad;
    }
}
