/*
 * Immutable triple of address string, reachability flag and detail text, fixed at construction.
 */
package network.gateway;

public class IpLookupResult {

    final public String ip;
    final public boolean reachable;
    final public String info;

    public IpLookupResult (String ip, boolean reachable, String info) {
        this.ip = ip;
        this.reachable = reachable;
        this.info = info;
    }
}
