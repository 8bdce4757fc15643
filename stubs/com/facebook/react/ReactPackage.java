package com.facebook.react;

/**
 * Stands in for React Native's ReactPackage: a bundle of native modules and view managers that a
 * host registers with the runtime. The program only passes it around and checks its class.
 */
public interface ReactPackage {
}
