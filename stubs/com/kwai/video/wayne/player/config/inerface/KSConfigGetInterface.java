package com.kwai.video.wayne.player.config.inerface;

/**
 * Stand-in for the video player SDK's config reader (not served): only the user-feature setting
 * that the app writes.
 */
public interface KSConfigGetInterface {

    /** Which kind of user the player tunes itself for. */
    enum KSUserFeature {
        KSUserFeature_normal,
        KSUserFeature_NewReflux
    }

    void setUserFeature(KSUserFeature feature);
}
