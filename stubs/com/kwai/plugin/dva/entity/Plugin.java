package com.kwai.plugin.dva.entity;

/**
 * Stand-in for the dynamic-plugin host's loaded plugin: the class loader of its package and its install record. No
 * plugin package is loaded here (see Dva), so nothing makes one outside a test.
 */
public class Plugin {
    private final ClassLoader classLoader;
    private final com.kwai.plugin.dva.repository.model.PluginInfo pluginInfo;

    public Plugin(ClassLoader classLoader, com.kwai.plugin.dva.repository.model.PluginInfo pluginInfo) {
        this.classLoader = classLoader;
        this.pluginInfo = pluginInfo;
    }

    /** The installed plugin's record (version, .so folder). */
    public com.kwai.plugin.dva.repository.model.PluginInfo getPluginInfo() {
        return pluginInfo;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }
}
