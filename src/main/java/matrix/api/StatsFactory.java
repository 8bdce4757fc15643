package matrix.api;

/**
 * Where the wake SDK's statistics are reported.
 */
public interface StatsFactory {
}
