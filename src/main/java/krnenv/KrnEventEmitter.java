package krnenv;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Emits a native event to the JS side of one React instance.
 */
public final class KrnEventEmitter {
    private KrnEventEmitter() {
    }

    public static void emit(ReactContext reactContext, String eventName, Object data) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, data);
    }
}
