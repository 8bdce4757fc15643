/*
 * Static check on a toolbar host: isAllowed returns true for every argument, null included, and
 * never reads it.
 */
package app.host;

public final class FeatureGuard {
    public static boolean isAllowed(ToolbarHost toolbarHost) {
        return true;
    }
    
}
