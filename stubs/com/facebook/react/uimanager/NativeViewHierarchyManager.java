// Stand-in for React Native's NativeViewHierarchyManager (react-android is not served): the UI
// thread's view of the native views of one UIManagerModule, by React tag.
package com.facebook.react.uimanager;

import android.view.View;

public class NativeViewHierarchyManager {
    private final UIManagerModule uiManager;

    public NativeViewHierarchyManager(UIManagerModule uiManager) {
        this.uiManager = uiManager;
    }

    /** The view of the tag; an unknown tag throws. */
    public View resolveView(int tag) {
        return uiManager.resolveView(tag);
    }
}
