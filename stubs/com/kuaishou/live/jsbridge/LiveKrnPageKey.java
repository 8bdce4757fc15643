package com.kuaishou.live.jsbridge;

/**
 * Stand-in for the live SDK's key of a live KRN page: the bundle and component that page opens.
 */
public final class LiveKrnPageKey {
    public final String bundleId;
    public final String componentName;

    public LiveKrnPageKey(String bundleId, String componentName) {
        this.bundleId = bundleId;
        this.componentName = componentName;
    }
}
