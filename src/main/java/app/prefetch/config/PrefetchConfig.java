package app.prefetch.config;

/**
 * The prefetch processor config that the prefetch manager parses and hands on.
 */
public class PrefetchConfig {
}
