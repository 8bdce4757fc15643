// Stand-in for React Native's ViewGroupManager (react-android is not served): the manager of a
// native view that holds React children, and the z-index store that the program's drawing-order
// code reads, kept per view as React Native keeps it.
package com.facebook.react.uimanager;

import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

public abstract class ViewGroupManager<T extends ViewGroup> extends BaseViewManager<T, Object> {
    private static final WeakHashMap<View, Integer> zIndexHash = new WeakHashMap<>();

    public static void setViewZIndex(View view, int zIndex) {
        zIndexHash.put(view, zIndex);
    }

    public static Integer getViewZIndex(View view) {
        return zIndexHash.get(view);
    }

    public int getChildCount(T parent) {
        return parent.getChildCount();
    }

    public View getChildAt(T parent, int index) {
        return parent.getChildAt(index);
    }

    public void addView(T parent, View child, int index) {
        parent.addView(child, index);
    }

    public void removeViewAt(T parent, int index) {
        parent.removeViewAt(index);
    }
}
