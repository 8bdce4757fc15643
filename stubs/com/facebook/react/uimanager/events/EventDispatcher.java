// Stand-in for React Native's EventDispatcher (react-android is not served; no frame batching):
// hands each event at once to the RCTEventEmitter JS module of its React context.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.ReactApplicationContext;

public class EventDispatcher {
    private final ReactApplicationContext reactContext;

    public EventDispatcher(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public void dispatchEvent(Event event) {
        if (reactContext != null) {
            event.dispatch(reactContext.getJSModule(RCTEventEmitter.class));
        }
    }
}
