package app.network.probe;

import java.net.InetAddress;

import network.NetworkEnv;

/**
 * The address an ICMP ping goes to: the host's first address, or null when the device is offline
 * or the host does not resolve.
 */
public final class PingHostResolver {

    private PingHostResolver() {
    }

    public static String resolve(String host, NetworkEnv env) {
        if (host == null || host.isEmpty() || env == null || !env.connected) {
            return null;
        }
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return null;
        }
    }
}
