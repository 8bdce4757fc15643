// Stand-in for React Native's JavaScriptModule (react-android is not served): the marker of an
// interface whose calls native code sends to a JS module.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
