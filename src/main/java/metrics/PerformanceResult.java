package metrics;

/**
 * The outcome of one performance evaluation, at a level of type L.
 */
public class PerformanceResult<L> {
}
