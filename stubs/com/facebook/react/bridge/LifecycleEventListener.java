// Stands in for React Native's LifecycleEventListener: the host activity's resume, pause and
// destroy, told to a React context's listeners.
package com.facebook.react.bridge;

public interface LifecycleEventListener {
    void onHostResume();

    void onHostPause();

    void onHostDestroy();
}
