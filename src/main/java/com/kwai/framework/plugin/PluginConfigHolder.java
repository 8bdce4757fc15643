package com.kwai.framework.plugin;

import model.PluginConfig2;

/**
 * The plugin host's settings that the app's switches set: whether the host runs in debug mode
 * (SwitchListener copies a switch into it).
 */
public final class PluginConfigHolder {

    private volatile boolean debugEnabled;

    private volatile PluginConfig2 pluginConfig;

    /** The feature tasks the plugin backend last sent, or null before any came. */
    public PluginConfig2 getPluginConfig() {
        return pluginConfig;
    }

    public void setPluginConfig(PluginConfig2 pluginConfig) {
        this.pluginConfig = pluginConfig;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }
}
