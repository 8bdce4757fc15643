package com.facebook.react.devsupport.interfaces;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): one frame of a JS
 * stack trace shown by the dev tools.
 */
public interface StackFrame {
}
