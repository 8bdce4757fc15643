// Stands in for KRN's bundle preloader: preloading runs a bundle in the React runtime, which this host does not carry.
package com.kuaishou.krn.bundle.preload;

import bundle.BundleInfo;
import krnlog.KrnLogger;

/**
 * Asks for a bundle's React root to be preloaded for a scene. Preloading runs the bundle in the
 * React runtime, which this host does not carry (the runtime classes are stand-ins), so the
 * request is only logged.
 */
public final class KrnPreloadHelper {

    private KrnPreloadHelper() {
    }

    public static void preload(String scene, BundleInfo bundleInfo) {
        KrnLogger.info("preload " + bundleInfo.getBundleId() + " for " + scene + ": no React runtime to run it");
    }
}
