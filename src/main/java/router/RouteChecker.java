/*
 * Allows every route: isAllowed returns true for any handler, even null.
 */
package router;

public final class RouteChecker {

    public static boolean isAllowed(RouteHandler handler) {
        return true;
    }

}
