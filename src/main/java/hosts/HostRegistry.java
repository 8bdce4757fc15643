package hosts;

import hostconfig.HostInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The server hosts known by name (such as "opensdk"); a name with no host gives null. */
public final class HostRegistry {
    private static final HostRegistry INSTANCE = new HostRegistry();

    private final Map<String, HostInfo> mHosts = new ConcurrentHashMap<>();

    public static HostRegistry getInstance() {
        return INSTANCE;
    }

    public HostInfo getHost(String name) {
        return mHosts.get(name);
    }
}
