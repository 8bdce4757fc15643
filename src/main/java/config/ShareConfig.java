package config;

/** Share-panel setting handed from the builder to the configuration. */
public class ShareConfig {
}
