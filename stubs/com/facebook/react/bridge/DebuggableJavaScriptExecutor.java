// Stands in for React Native's DebuggableJavaScriptExecutor: whether a JS engine is sampling, and
// where its trace goes.
package com.facebook.react.bridge;

public interface DebuggableJavaScriptExecutor {
    boolean getIsSampling();

    String getTraceFilePath();
}
