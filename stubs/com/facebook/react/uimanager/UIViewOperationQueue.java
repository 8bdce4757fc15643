package com.facebook.react.uimanager;

import android.os.SystemClock;

import com.facebook.react.bridge.ReactApplicationContext;

import uimanager.layout.NativeViewOps;
import uimanager.layout.ReactProps;
import uimanager.layout.TagIndexPair;
import uimanager.layout.ThemedReactContext;

/**
 * Stand-in for React Native's UIViewOperationQueue (react-android is not served; its JS-driven UI
 * manager is not rebuilt): view operations that run against the native view operations it is given.
 * Only the operations the code builds are here: create a view (CreateViewOperation), lay one out (UpdateLayoutOperation) and manage a
 * parent's children (ManageChildrenOperation). The enqueue calls of the UI implementation run their operation at once
 * (there is no JS batch to wait for).
 */
public class UIViewOperationQueue {
    /** One queued view operation. */
    public interface UIOperation {
        void execute();
    }

    public final ReactApplicationContext reactContext;
    public final NativeViewOps nativeViewOps;
    public final int minTimeLeftInFrameForNonBatchedOperationMs;

    public UIViewOperationQueue(ReactApplicationContext reactContext, NativeViewOps nativeViewOps,
                                int minTimeLeftInFrameForNonBatchedOperationMs) {
        this.reactContext = reactContext;
        this.nativeViewOps = nativeViewOps;
        this.minTimeLeftInFrameForNonBatchedOperationMs = minTimeLeftInFrameForNonBatchedOperationMs;
    }

    /** Creates a view. */
    public void enqueueCreateView(ThemedReactContext themedContext, int tag, int rootTag, String className, ReactProps initialProps) {
        new CreateViewOperation(themedContext, tag, className, initialProps).execute();
    }

    /** Removes, adds and deletes children of a view (enqueueManageChildren). */
    public void enqueueManageChildren(int tag, int[] indicesToRemove, TagIndexPair[] viewsToAdd, int[] tagsToDelete, int[] indicesToDelete) {
        new ManageChildrenOperation(tag, indicesToRemove, viewsToAdd, tagsToDelete, indicesToDelete).execute();
    }

    public void enqueueUpdateLayout(int parentTag, int tag, int x, int y, int width, int height) {
        new UpdateLayoutOperation(parentTag, tag, x, y, width, height).execute();
    }

    public void enqueueUpdateProperties(int tag, String className, ReactProps props) {
        nativeViewOps.updateProperties(tag, props);
    }

    /** Extra data of a view (a text layout): no view operation of this stand-in uses it. */
    public void enqueueUpdateExtraData(int tag, Object extraData) {
    }

    /** Size constraints of a view: there is no layout engine to use them. */
    public void enqueueSetSizeConstraints(int tag, long minWidth, long maxWidth) {
    }

    /** Adds a root view. */
    public void addRootView(int tag, android.view.View rootView) {
        nativeViewOps.addRootView(tag, rootView);
    }

    /** Stamps the time now. */
    public void stampTime(ReactShadowNodeImpl.Stamp stamp) {
        stamp.time = SystemClock.uptimeMillis();
    }

    /** Creates a view. */
    public class CreateViewOperation implements UIOperation {
        public final ThemedReactContext themedContext;
        public final int tag;
        public final String className;
        public final ReactProps initialProps;

        public CreateViewOperation(ThemedReactContext themedContext, int tag, String className, ReactProps initialProps) {
            this.themedContext = themedContext;
            this.tag = tag;
            this.className = className;
            this.initialProps = initialProps;
        }

        @Override
        public void execute() {
            nativeViewOps.createView(themedContext, tag, className, initialProps, true);
        }
    }

    /** Lays a view out in its parent. */
    public class UpdateLayoutOperation implements UIOperation {
        public final int parentTag;
        public final int tag;
        public final int x;
        public final int y;
        public final int width;
        public final int height;

        public UpdateLayoutOperation(int parentTag, int tag, int x, int y, int width, int height) {
            this.parentTag = parentTag;
            this.tag = tag;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        @Override
        public void execute() {
            nativeViewOps.updateLayout(parentTag, tag, x, y, width, height);
        }
    }

    /** Removes, adds and deletes children of one view. */
    public class ManageChildrenOperation implements UIOperation {
        public final int tag;
        public final int[] indicesToRemove;
        public final TagIndexPair[] viewsToAdd;
        public final int[] tagsToDelete;
        public final int[] indicesToDelete;

        public ManageChildrenOperation(int tag, int[] indicesToRemove, TagIndexPair[] viewsToAdd, int[] tagsToDelete, int[] indicesToDelete) {
            this.tag = tag;
            this.indicesToRemove = indicesToRemove;
            this.viewsToAdd = viewsToAdd;
            this.tagsToDelete = tagsToDelete;
            this.indicesToDelete = indicesToDelete;
        }

        @Override
        public void execute() {
            nativeViewOps.manageChildren(tag, indicesToRemove, viewsToAdd, tagsToDelete, indicesToDelete);
        }
    }
}
