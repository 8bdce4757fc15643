package pluginresult;

/** Stand-in for the plugin host's (Dva) result of one plugin load, with the host's extra text. */
public class PluginResult {
    public String pluginName;
    public boolean isForce;
    public int errorCode;
    public String source;
    public long spentMs;
    public String extra;
}
