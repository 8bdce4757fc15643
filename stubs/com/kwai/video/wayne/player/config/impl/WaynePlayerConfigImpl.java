package com.kwai.video.wayne.player.config.impl;

import com.kwai.video.wayne.player.config.inerface.KSConfigGetInterface;

/**
 * Stand-in for the video player SDK's config holder (not served): one process-wide config that
 * keeps the user feature the app sets (normal until set).
 */
public final class WaynePlayerConfigImpl implements KSConfigGetInterface {
    private static final WaynePlayerConfigImpl INSTANCE = new WaynePlayerConfigImpl();

    private volatile KSUserFeature userFeature = KSUserFeature.KSUserFeature_normal;

    private WaynePlayerConfigImpl() {
    }

    public static KSConfigGetInterface getConfigGet() {
        return INSTANCE;
    }

    @Override
    public void setUserFeature(KSUserFeature feature) {
        userFeature = feature;
    }
}
