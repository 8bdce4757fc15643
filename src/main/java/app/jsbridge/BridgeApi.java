package app.jsbridge;

import bridge.BridgeModule;

/**
 * A group of JS bridge calls that pages make under one scene name (e.g. "advertise"), which is the
 * namespace the bridge manager routes them by.
 */
public interface BridgeApi extends BridgeModule {
    String getSceneName();

    @Override
    default String getNamespace() {
        return getSceneName();
    }
}
