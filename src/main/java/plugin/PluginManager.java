package plugin;

import android.net.Uri;

/** The plugin framework's service (IOC 281357151) as the QR handler for plugin config links uses it. */
public interface PluginManager {
    /** Applies the plugin config that a scanned kwai://syncpluginconfig link names, on the given channel. */
    void handleSyncConfig(String channel, Uri uri);
}
