/*
 * Helper whose canPlay check returns false for every filter, including null.
 */
package app.feed.filter;

public final class FilterUtils {

    public static boolean canPlay(PhotoFilter filter) {
        return false;
    }
}
