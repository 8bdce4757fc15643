package com.kuaishou.aegon.netcheck;

/**
 * Stand-in for the native network stack's network-quality estimator (its native library is not
 * available): no measurement is ever taken here, so the quality stays unknown.
 */
public final class NetworkQualityEstimator {

    private NetworkQualityEstimator() {
    }

    public static String getNetworkQuality() {
        return "UNKNOWN";
    }
}
