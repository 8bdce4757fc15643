package devserver;

/** A dev server that one bundle under development is loaded from. */
public class DevServerInfo {
    public final String bundleId;
    public final String hostIp;
    public final int hostPort;

    public DevServerInfo(String bundleId, String hostIp, int hostPort) {
        this.bundleId = bundleId;
        this.hostIp = hostIp;
        this.hostPort = hostPort;
    }

    public String getBundleId() {
        return bundleId;
    }
}
