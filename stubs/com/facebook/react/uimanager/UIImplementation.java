package com.facebook.react.uimanager;

/**
 * Stand-in for React Native's UIImplementation (react-android is not served): the JS engine's
 * shadow-tree and layout side of a UI manager, which is not rebuilt here (no JS engine).
 */
public class UIImplementation {
}
