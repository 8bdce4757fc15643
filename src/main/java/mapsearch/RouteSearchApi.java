package mapsearch;

/**
 * Searches routes between plan nodes.
 */
public interface RouteSearchApi {
}
