package metrics;

/**
 * One scene's frame metrics record that frame metrics monitors process.
 */
public class MetricsRecord {
}
