/*
 * Static check on a ContextHost: isOpen returns true for every host, null included, and never
 * reads it.
 */
package app.host;

public final class StatusGuard {
    public static boolean isOpen(ContextHost host) {
        return true;
    }
}
