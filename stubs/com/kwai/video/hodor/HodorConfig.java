package com.kwai.video.hodor;

import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the media cache/download engine's configuration (the native engine is not here):
 * it keeps which task QoS classes are active, which is all the app asks of it.
 */
public final class HodorConfig {
    private static final Set<Integer> ACTIVE_QOS_CLASSES = new TreeSet<>();

    private HodorConfig() {
    }

    public static synchronized void activeQosClass(int qosClass) {
        ACTIVE_QOS_CLASSES.add(qosClass);
    }

    public static synchronized boolean isQosClassActive(int qosClass) {
        return ACTIVE_QOS_CLASSES.contains(qosClass);
    }
}
