package config;

/**
 * The style settings of a photo feed page's items.
 */
public class PhotoStyleConfig {
}
