package router;

/**
 * Adds reset and a replaceable route callback to a scheme router.
 */
public interface RouterWithPage extends SchemeRouter {
    void reset();

    void setCallback(@f0.a_2 RouteHandler routeHandler);
}
