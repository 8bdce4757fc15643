// Stands in for React Native's JavaScriptExecutor (the JS engine behind a catalyst instance), here
// only its engine type. No JS engine runs in this build.
package com.facebook.react.bridge;

public abstract class JavaScriptExecutor {
    public enum Type {
        V8,
        V8_LITE,
        V8_RN,
        NEW_V8
    }

    public abstract Type getType();
}
