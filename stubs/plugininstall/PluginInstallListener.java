package plugininstall;

/** Stand-in for the plugin host's (Dva) listener told when an installed plugin is updated. */
public interface PluginInstallListener {
    void onPluginUpdated(String pluginName);
}
