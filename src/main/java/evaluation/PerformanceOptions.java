package evaluation;

/**
 * Options of a dynamic performance evaluation.
 */
public class PerformanceOptions {
}
