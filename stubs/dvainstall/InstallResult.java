package dvainstall;

/** Stand-in for the plugin host's (Dva) result of one plugin install. */
public class InstallResult {
    public String pluginId;
    public boolean isForce;
    public int errorCode;
    public String source;
    public long spentMs;
    /** Whether this was the plugin's first install on the device. */
    public boolean flag;
}
