package mapsearch;

/**
 * The options of a walking route search.
 */
public interface WalkingRoutePlanOptionApi {
}
