// Stand-in for React Native's UIBlock (react-android is not served): work run on the UI thread
// with the native view hierarchy, after the pending view operations.
package uimanager.layout;

import com.facebook.react.uimanager.NativeViewHierarchyManager;

public interface UiBlock {
    void execute(NativeViewHierarchyManager nativeViewHierarchyManager);
}
