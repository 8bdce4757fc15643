package config;

/**
 * The log settings of a photo feed page.
 */
public class LogConfig {
}
