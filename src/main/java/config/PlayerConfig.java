package config;

/**
 * The player settings of a photo feed page.
 */
public class PlayerConfig {
}
