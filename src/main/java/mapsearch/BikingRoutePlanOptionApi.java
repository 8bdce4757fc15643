package mapsearch;

/**
 * The options of a riding route search.
 */
public interface BikingRoutePlanOptionApi {
}
