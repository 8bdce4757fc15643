// Stand-in for React Native's ReactContextBaseJavaModule (react-android is not served): a native
// module bound to one React instance's application context, exposed to JS under its name.
package com.facebook.react.bridge;

import java.util.Map;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactApplicationContext = reactContext;
    }

    public abstract String getName();

    /** The constants JS reads from the module; none unless the module gives them. */
    public Map<String, Object> getConstants() {
        return null;
    }

    public final ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }
}
