// Stand-in for React Native's RCTLog JS module (react-android is not served): logs a native
// message in JS when no native log hook is installed.
package com.facebook.react.util;

import com.facebook.react.bridge.JavaScriptModule;

public interface RCTLog extends JavaScriptModule {
    void logIfNoNativeHook(String level, String message);
}
