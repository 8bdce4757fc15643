// Stand-in for React Native's SimpleViewManager (react-android is not served): the manager of a
// native view that lays out no React children.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends BaseViewManager<T, Object> {
}
