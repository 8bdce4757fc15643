package com.kwai.framework.plugin;

/**
 * The plugin host's settings that the app's switches set: whether the host runs in debug mode
 * (SwitchListener copies a switch into it).
 */
public final class PluginConfigHolder {

    private volatile boolean debugEnabled;

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }
}
