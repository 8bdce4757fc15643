package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the host of one JS runtime. Its current React
 * context (q is the same call under the in-house fork's name) is null before the runtime has
 * started.
 */
public class ReactInstanceManager {
    private ReactContext currentContext;

    public ReactInstanceManager(ReactContext context) {
        this.currentContext = context;
    }

    public ReactContext getCurrentReactContext() {
        return currentContext;
    }

    public ReactContext q() {
        return currentContext;
    }
}
