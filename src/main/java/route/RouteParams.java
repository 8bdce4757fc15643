package route;

/**
 * Extra params of a route to the home screen; LLHomeRouteImpl.startHomeWithParams takes them and
 * reads none.
 */
public class RouteParams {
}
