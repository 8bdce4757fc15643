package com.facebook.react.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for React Native (not served; no JS engine runs here): the registry of listeners to
 * the engine's load markers. No engine emits markers here, so the listeners are only kept.
 */
public final class ReactMarker {
    private static final List<Object> directionalListeners = new CopyOnWriteArrayList<>();

    private ReactMarker() {
    }

    public static void addDirectionalMarkerListener(Object listener) {
        if (!directionalListeners.contains(listener)) {
            directionalListeners.add(listener);
        }
    }
}
