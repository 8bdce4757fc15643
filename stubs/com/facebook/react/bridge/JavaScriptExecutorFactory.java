// Stands in for React Native's JavaScriptExecutorFactory: what makes a JS engine for a catalyst
// instance, and its sampling profiler switches.
package com.facebook.react.bridge;

public interface JavaScriptExecutorFactory {
    JavaScriptExecutor create();

    void startSamplingProfiler();

    void stopSamplingProfiler(String filename);
}
