package com.kuaishou.krn.bundle.preload;

/**
 * Preloads the React roots of bundles, by the scene that asks.
 */
public final class KrnReactRootPreloadManager {
    private KrnReactRootPreloadManager() {
    }

    /** The scenes that preload bundles. */
    public enum SceneType {
        OTHER,
        BUNDLE_INFO_UPDATED
    }
}
