package config;

/**
 * The feed settings of a photo feed page.
 */
public class CacheStats {
}
