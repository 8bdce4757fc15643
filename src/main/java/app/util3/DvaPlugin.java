/*
 * Shared plugin instance, named through PluginBase and created lazily when getInstance first loads
 * the holder class.
 */
package app.util3;

import plugin.PluginBase;

public final class DvaPlugin extends PluginBase {

    public static final class SingletonHolder {
        public static final DvaPlugin instance = new DvaPlugin();
    }

    public DvaPlugin() {
        super("dva-plugin", false);
    }

    public static DvaPlugin getInstance() {
        return SingletonHolder.instance;
    }
}
