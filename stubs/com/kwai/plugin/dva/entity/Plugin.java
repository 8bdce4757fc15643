package com.kwai.plugin.dva.entity;

/**
 * Stand-in for the dynamic-plugin host's loaded plugin: the class loader of its package. No
 * plugin package is loaded here (see Dva), so nothing makes one outside a test.
 */
public class Plugin {
    private final ClassLoader classLoader;

    public Plugin(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }
}
