package app.tracking;

/**
 * Tells whether a feature flag (e.g. "feedstagflag") is on.
 */
public interface FeatureToggle {

    boolean isEnabled(String key);
}
