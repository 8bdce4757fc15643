package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the context of one React instance. Events that
 * native code emits to JS are delivered to the JS event listeners registered here.
 */
public class ReactContext extends ContextWrapper {
    private final List<JsEventListener> jsEventListeners = new ArrayList<>();

    public ReactContext(Context base) {
        super(base);
    }

    /** Registers a JS listener for events emitted from native code. */
    public void addJsEventListener(JsEventListener listener) {
        jsEventListeners.add(listener);
    }

    /** Delivers an event to the JS listeners (RCTDeviceEventEmitter.emit). */
    public void emitDeviceEvent(String eventName, Object data) {
        for (JsEventListener listener : new ArrayList<>(jsEventListeners)) {
            listener.onEvent(eventName, data);
        }
    }

    /** A JS-side listener of device events. */
    public interface JsEventListener {
        void onEvent(String eventName, Object data);
    }
}
