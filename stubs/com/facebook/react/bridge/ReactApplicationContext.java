package com.facebook.react.bridge;

import android.content.Context;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the application-wide context of one React
 * instance.
 */
public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context base) {
        super(base);
    }
}
