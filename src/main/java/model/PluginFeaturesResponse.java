package model;

/**
 * The plugin server's list of features for the current plugins.
 */
public class PluginFeaturesResponse extends FeatureResponse {
}
