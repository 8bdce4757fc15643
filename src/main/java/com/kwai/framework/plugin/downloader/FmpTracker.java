package com.kwai.framework.plugin.downloader;

import kotlin.jvm.functions.Function0;

/** Works out whether plugins download in split mode, in this process (the plugin host stand-in serves no splits). */
public final class FmpTracker implements Function0<Boolean> {
    public static final FmpTracker INSTANCE = new FmpTracker();

    private FmpTracker() {
    }

    @Override
    public Boolean invoke() {
        return false;
    }
}
