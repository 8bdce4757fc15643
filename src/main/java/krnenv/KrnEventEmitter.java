package krnenv;

import com.facebook.react.bridge.ReactContext;

/**
 * Emits a native event to the JS side of one React instance.
 */
public final class KrnEventEmitter {
    private KrnEventEmitter() {
    }

    public static void emit(ReactContext reactContext, String eventName, Object data) {
        reactContext.emitDeviceEvent(eventName, data);
    }
}
