/*
 * Rejects every config: isAllowed ignores its argument and returns false.
 */
package app.tracking;

public final class AlwaysFalseChecker {
    public static boolean isAllowed(CheckConfig config) {
        return false;
    }
}
