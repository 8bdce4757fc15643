package feature;

/**
 * A feature a photo detail host may support.
 */
public class FeatureInfo {
}
