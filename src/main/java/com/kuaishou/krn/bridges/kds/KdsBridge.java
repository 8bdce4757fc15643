package com.kuaishou.krn.bridges.kds;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CatalystInstance;

/**
 * The KDS bridge: calls a JS page's event listener (by its callback name) with the event data.
 */
public final class KdsBridge {
    public static final Companion Companion = new Companion();

    private KdsBridge() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void dispatchEvent(CatalystInstance instance, String listener, String data) {
            instance.callFunction("RCTDeviceEventEmitter", "emit", Arguments.fromJavaArgs(new Object[] {listener, data}));
        }
    }
}
