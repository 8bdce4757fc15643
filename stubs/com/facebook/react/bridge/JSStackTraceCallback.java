// Stands in for React Native's JSStackTraceCallback: the receiver that a JS engine hands the
// sampled JS stacks to. No JS engine runs in this build, so none is ever called back.
package com.facebook.react.bridge;

public interface JSStackTraceCallback {
}
