/*
 * Scheme router that can be reset and given a RouteHandler callback.
 */
package router;

public interface RouterWithPage extends SchemeRouter {
    void reset();

    void setCallback(@androidx.annotation.NonNull RouteHandler routeHandler);
}
