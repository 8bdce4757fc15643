package com.facebook.react.uimanager;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the module that owns a React instance's native
 * views.
 */
public class UIManagerModule {
}
