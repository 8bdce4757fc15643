package com.kwai.kds.networkoptimize;

import java.util.concurrent.ConcurrentHashMap;

import kds.network.KdsNetworkOptimizer;

/**
 * Holds one network optimizer per business type (registered by its manager, e.g. the KRN
 * PreRequestManager) and hands app lifecycle events on to it.
 */
public class KdsNetworkOptManager {
    private static final KdsNetworkOptManager INSTANCE = new KdsNetworkOptManager();

    public enum LifecycleEvent {
        FOREGROUND,
        BACKGROUND
    }

    public final ConcurrentHashMap<KdsNetworkBusinessType, KdsNetworkOptimizer> optimizers = new ConcurrentHashMap<>();

    public static KdsNetworkOptManager getInstance() {
        return INSTANCE;
    }

    /** Null when no optimizer is registered for the type. */
    public KdsNetworkOptimizer getOptimizer(KdsNetworkBusinessType type) {
        return optimizers.get(type);
    }

    /** Like getOptimizer, but a type with no optimizer throws. */
    public KdsNetworkOptimizer getNetworkOptimizer(KdsNetworkBusinessType type) {
        KdsNetworkOptimizer optimizer = optimizers.get(type);
        if (optimizer == null) {
            throw new IllegalStateException("no network optimizer for " + type);
        }
        return optimizer;
    }

    public void onLifecycleEvent(KdsNetworkBusinessType type, LifecycleEvent event) {
        KdsNetworkOptimizer optimizer = optimizers.get(type);
        if (optimizer != null) {
            optimizer.onLifecycleEvent(event);
        }
    }
}
