package pluginresult;

/** Stand-in for the plugin host's (Dva) listener told of each finished plugin load. */
public interface ResultListener {
    void onResult(PluginResult result);
}
