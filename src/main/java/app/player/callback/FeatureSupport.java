/*
 * Answers whether an integer feature type is supported and whether support is enabled overall.
 */
package app.player.callback;

public interface FeatureSupport {
    boolean isSupport(int featureType);

    boolean isEnabled();
}
