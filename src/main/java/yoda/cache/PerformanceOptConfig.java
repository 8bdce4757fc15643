package yoda.cache;

/** The switch config "yoda_performance_opt_config"; read and replaced whole by PerformanceOptManager. */
public class PerformanceOptConfig {
}
