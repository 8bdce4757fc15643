package aegon.chrome.net;

/**
 * Stand-in for the native network stack's network-info record (its native library is not
 * available): the network type that an engine reports.
 */
public class NetInfo {
    public final int networkType;

    public NetInfo(int networkType) {
        this.networkType = networkType;
    }
}
