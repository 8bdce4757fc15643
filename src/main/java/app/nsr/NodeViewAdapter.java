/*
 * Defines the contract for one kind of view: build it from a tag, name and props, apply later prop
 * changes, and attach or place child views under a parent; onStart and onStop are optional hooks
 * that do nothing by default.
 */
package app.nsr;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import androidx.annotation.NonNull;

public abstract class NodeViewAdapter<T extends View> {

    //view的创建和添加
    public abstract T createView(int tag, @NonNull String name, Map<String, Object> props);
    public abstract void updateView(int tag, String name, T view, Map<String, Object> props);

    public abstract void addChildren(int viewTag, @NonNull String parentName, ViewGroup parent, int nsrChildViewIndex);

    public void onStart() {
    }
    public void onStop() {
    }

    public abstract void attachChild(
            int viewTag,
            String componentName,
            View viewToManage,
            int nsrIndex,
            View parentView,
            int indexWithinParent);
}
