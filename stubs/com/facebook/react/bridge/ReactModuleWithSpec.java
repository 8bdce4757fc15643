// Stand-in for React Native's ReactModuleWithSpec (react-android is not served): marks a module
// class generated from a JS spec, whose module methods its subclass implements.
package com.facebook.react.bridge;

public interface ReactModuleWithSpec {
}
