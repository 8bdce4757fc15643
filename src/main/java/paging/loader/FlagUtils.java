/*
 * Flag helpers for a PageLoader: the check always returns false and setting does nothing.
 */
package paging.loader;

public final class FlagUtils {
    public static boolean isFlagged(PageLoader pageLoader) {
        return false;
    }

    public static void setFlagged(PageLoader pageLoader) {
    }
}
