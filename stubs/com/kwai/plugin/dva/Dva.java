package com.kwai.plugin.dva;

import plugin.install.PluginInstallManager;

/**
 * Stand-in for the dynamic-plugin host, which downloads plugin packages from the plugin server and
 * loads them. There is no plugin server here: only a plugin whose stand-in ships in the app is
 * installed (see PluginInstallManager), and an installed plugin counts as loaded.
 */
public final class Dva {
    private static final Dva INSTANCE = new Dva();

    private Dva() {
    }

    public static Dva instance() {
        return INSTANCE;
    }

    /** Installs plugins and answers which are installed. */
    public PluginInstallManager getPluginInstallManager() {
        return PluginInstallManager.INSTANCE;
    }

    /**
     * Loads a native library that a loaded plugin ships: only the scanner's mmu_new_lib (plugin
     * "qrcode"), whose stand-in is Java code (the KBar detector), so nothing is read from disk.
     * False for any other library.
     */
    public boolean loadPluginLibrary(String libName) {
        return "mmu_new_lib".equals(libName) && isLoaded("qrcode");
    }

    /** The class loader of a loaded plugin: none, here. */
    public ClassLoader getPluginClassLoader(String pluginName) {
        return null;
    }

    /** Whether the plugin of that name is installed and loaded. */
    public boolean isLoaded(String pluginName) {
        return PluginInstallManager.INSTANCE.isPluginInstalled(pluginName);
    }

    /** The loaded plugin that declares the class: none, as no plugin package is loaded here. */
    public com.kwai.plugin.dva.entity.Plugin getPluginByClass(String className) {
        return null;
    }

    /** The loaded plugin object of that name: none, as no plugin package is loaded here. */
    public com.kwai.plugin.dva.entity.Plugin getPlugin(String pluginName) {
        return null;
    }
}
