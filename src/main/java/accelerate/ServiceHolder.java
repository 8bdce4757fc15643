/*
 * Keeps the hosts marked for socket acceleration in a concurrent key set, so threads can add and
 * remove marks without a lock; marking a host twice leaves one entry.
 */
package accelerate;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The hosts currently marked for socket acceleration. */
public class ServiceHolder {
    private final Set<String> hosts = ConcurrentHashMap.newKeySet();

    /**
     * A null host throws NullPointerException, because a ConcurrentHashMap key set takes no null.
     */
    public void addMark(String host) {
        hosts.add(host);
    }

    public void removeMark(String host) {
        hosts.remove(host);
    }
}
