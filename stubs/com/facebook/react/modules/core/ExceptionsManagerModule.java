// Stand-in for React Native's ExceptionsManagerModule (react-android is not served; its JS engine
// is not rebuilt here): the native module "ExceptionsManager" that JS reports its errors to. A fatal
// error is raised as a JavascriptException; a soft one is logged.
package com.facebook.react.modules.core;

import android.util.Log;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.JavascriptException;

public class ExceptionsManagerModule extends ReactContextBaseJavaModule {
    public final ReactInstanceManager instanceManager;

    public ExceptionsManagerModule(ReactApplicationContext reactContext, ReactInstanceManager instanceManager) {
        super(reactContext);
        this.instanceManager = instanceManager;
    }

    @Override
    public String getName() {
        return "ExceptionsManager";
    }

    public void reportException(ReadableMap data) {
        String message = data.hasKey("message") ? data.getString("message") : "";
        if (data.hasKey("isFatal") && data.getBoolean("isFatal")) {
            reportFatalException(message, null, 0);
        } else {
            reportSoftException(message, null, 0);
        }
    }

    public void reportFatalException(String message, ReadableArray stack, int id) {
        throw new JavascriptException(message);
    }

    public void reportSoftException(String message, ReadableArray stack, int id) {
        Log.w("ReactNative", message);
    }
}
