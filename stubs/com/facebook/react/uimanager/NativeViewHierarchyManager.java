// Stand-in for React Native's NativeViewHierarchyManager (react-android is not served): the UI
// thread's view of the native views of one UIManagerModule, by React tag: it creates views,
// updates their props and layout, sets and manages children, drops and re-tags views.
package com.facebook.react.uimanager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReadableArray;

import uimanager.layout.ReactProps;
import uimanager.layout.TagIndexPair;
import uimanager.layout.ThemedReactContext;

public class NativeViewHierarchyManager {
    private final UIManagerModule uiManager;
    public final SparseArray<View> tagsToViews;
    public final SparseArray<ViewManager> tagsToViewManagers = new SparseArray<>();
    private final SparseArray<ViewManager> viewManagers = tagsToViewManagers;
    /** The JS responder handler that views are bound with; none runs here (no JS engine). */
    public Object jsResponderHandler;

    /** The log tag. */
    public static final String TAG = "NativeViewHierarchyManager";

    public NativeViewHierarchyManager(UIManagerModule uiManager) {
        this.uiManager = uiManager;
        this.tagsToViews = uiManager.views;
    }

    /** The view of the tag; an unknown tag throws. */
    public View resolveView(int tag) {
        return uiManager.resolveView(tag);
    }

    /** The view of the tag, or null. */
    public View findView(int tag) {
        return uiManager.views.get(tag);
    }

    /** The view manager of the tag's view; an unknown tag throws. */
    public ViewManager resolveViewManager(int tag) {
        ViewManager manager = viewManagers.get(tag);
        if (manager == null) {
            throw new IllegalArgumentException("ViewManager for tag " + tag + " could not be found");
        }
        return manager;
    }

    /** Creates the view of a JS component class under its tag, with its first props. */
    @SuppressWarnings("unchecked")
    public void createView(ThemedReactContext context, int tag, int rootTag, String className, ReactProps props,
            boolean isLayoutOnly) {
        ViewManager manager = uiManager.getViewManager(className);
        View view = manager.createView(tag, context, props == null ? null : props.getMap());
        uiManager.addView(tag, rootTag, view);
        viewManagers.put(tag, manager);
    }

    /** Creates the view of a JS component class under its tag now (on the UI thread), with its first props. */
    public void createView(ThemedReactContext context, int tag, String className, ReactProps props, boolean isLayoutOnly) {
        createView(context, tag, uiManager.resolveRootTagFromReactTag(tag), className, props, isLayoutOnly);
    }

    /** Sets more props on the tag's view in the same pass. */
    public void updateProperties(int tag, ReactProps props) {
        updateProperties(tag, props, false, false);
    }

    /** Sets the props on the tag's view; a reset first is not made here (no defaults are known). */
    @SuppressWarnings("unchecked")
    public void updateProperties(int tag, ReactProps props, boolean resetProps, boolean isLayoutOnly) {
        resolveViewManager(tag).updateProperties(resolveView(tag), props.getMap());
    }

    /** Measures and lays the tag's view out at the given frame in its parent. */
    public void updateLayout(int parentTag, int tag, int x, int y, int width, int height) {
        View view = resolveView(tag);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(x, y, x + width, y + height);
    }

    /** Adds the views of the child tags, in order, to the tag's view. */
    public void setChildren(int tag, ReadableArray childrenTags) {
        ViewGroup parent = (ViewGroup) resolveView(tag);
        for (int i = 0; i < childrenTags.size(); i++) {
            parent.addView(resolveView((int) childrenTags.getDouble(i)), i);
        }
    }

    /** Removes the children at the indices, adds the given views at their indices, drops the deleted tags. */
    public void manageChildren(int tag, int[] indicesToRemove, TagIndexPair[] viewsToAdd, int[] tagsToDelete, int[] indicesToDelete) {
        ViewGroup parent = (ViewGroup) resolveView(tag);
        if (indicesToRemove != null) {
            for (int i = indicesToRemove.length - 1; i >= 0; i--) {
                parent.removeViewAt(indicesToRemove[i]);
            }
        }
        if (viewsToAdd != null) {
            for (TagIndexPair pair : viewsToAdd) {
                parent.addView(resolveView(pair.tag), pair.index);
            }
        }
        if (tagsToDelete != null) {
            for (int deleted : tagsToDelete) {
                View view = findView(deleted);
                if (view != null && view.getParent() == parent) {
                    parent.removeView(view);
                }
                dropView(deleted);
            }
        }
    }

    /** Lets go of the tag's view and its manager. */
    @SuppressWarnings("unchecked")
    public void dropView(int tag) {
        View view = findView(tag);
        ViewManager manager = viewManagers.get(tag);
        if (view != null && manager != null) {
            manager.onDropViewInstance(view);
        }
        uiManager.views.remove(tag);
        viewManagers.remove(tag);
    }

    /** Moves the view of one tag to another tag. */
    public void retagView(int fromTag, int toTag) {
        View view = findView(fromTag);
        if (view == null) {
            return;
        }
        ViewManager manager = viewManagers.get(fromTag);
        uiManager.views.remove(fromTag);
        viewManagers.remove(fromTag);
        view.setId(toTag);
        uiManager.addView(toTag, uiManager.resolveRootTagFromReactTag(fromTag), view);
        viewManagers.put(toTag, manager);
    }
}
