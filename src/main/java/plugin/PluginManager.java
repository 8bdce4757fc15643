package plugin;

import android.net.Uri;

/** The plugin framework's service (IOC 281357151) as the QR handler for plugin config links uses it. */
public interface PluginManager {
    /** The plugin the IOC table gives for an id. */
    static Object get(int id) {
        return service.ServiceLocator.get(id);
    }

    /** Applies the plugin config that a scanned kwai://syncpluginconfig link names, on the given channel. */
    void handleSyncConfig(String channel, Uri uri);
}
