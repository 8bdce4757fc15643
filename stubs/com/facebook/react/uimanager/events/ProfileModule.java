// Stand-in for the KRN fork's "ProfileModule" native module (react-android is not served): sends
// view events to JS through the instance's event emitter.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ProfileModule extends ReactContextBaseJavaModule {
    private final EventDispatcher eventDispatcher;

    public ProfileModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.eventDispatcher = new EventDispatcher(reactContext);
    }

    @Override
    public String getName() {
        return "ProfileModule";
    }

    public void dispatchEvent(Event event) {
        eventDispatcher.dispatchEvent(event);
    }
}
