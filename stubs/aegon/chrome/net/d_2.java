package aegon.chrome.net;

/**
 * Stand-in for the native network stack's network-info record (its native library is not
 * available): the network type that an engine reports.
 */
public class d_2 {
    public final int networkType;

    public d_2(int networkType) {
        this.networkType = networkType;
    }
}
