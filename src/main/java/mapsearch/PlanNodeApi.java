package mapsearch;

/**
 * A start, end or pass-by point of a route search.
 */
public interface PlanNodeApi {
}
