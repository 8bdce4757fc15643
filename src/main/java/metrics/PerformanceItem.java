package metrics;

/**
 * The rating of one device element.
 */
public class PerformanceItem {
}
