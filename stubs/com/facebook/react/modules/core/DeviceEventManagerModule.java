package com.facebook.react.modules.core;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the module of device events; its JS side,
 * RCTDeviceEventEmitter, hands events to the JS listeners.
 */
public final class DeviceEventManagerModule {
    private DeviceEventManagerModule() {
    }

    /** The JS module that native code emits device events through. */
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
