package config;

/**
 * The display settings of a photo feed page.
 */
public class PageMetrics {
}
