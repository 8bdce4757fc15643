package com.facebook.react.uimanager;

import android.util.SparseArray;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import uimanager.layout.ReactProps;
import uimanager.layout.ShadowNode;
import uimanager.layout.TagIndexPair;

/**
 * Plain stand-in for the in-house React Native fork's UIImplementation (react-android is not
 * served; its layout engine is not rebuilt): it keeps the shadow tree that the NSR UI manager
 * builds (create, update, manage and set children, resolve) and checks the root for its measure
 * specs, and hands the view operations of each change to its operation queue. No layout is computed,
 * so a layout pass (dispatchViewUpdates) changes nothing.
 */
public class NsrUIImplementation extends UIImplementation {
    /** Held while the shadow tree is changed. */
    public final Object uiImplementationThreadLock = new Object();
    public final Registry shadowNodeRegistry = new Registry();
    public final ReactApplicationContext reactContext;
    public final ViewManagerRegistry viewManagers;
    public final UIViewOperationQueue operationQueue;

    public NsrUIImplementation(ReactApplicationContext reactContext, ViewManagerRegistry viewManagers,
               UIViewOperationQueue operationQueue, Object eventDispatcher) {
        this.reactContext = reactContext;
        this.viewManagers = viewManagers;
        this.operationQueue = operationQueue;
    }

    /** The shadow nodes by tag. */
    public static class Registry {
        private final SparseArray<ShadowNode> nodes = new SparseArray<>();

        /** Adds a root node. */
        public synchronized void addRootNode(ShadowNode root) {
            root.setRootTag(root.getReactTag());
            nodes.put(root.getReactTag(), root);
        }

        synchronized void put(ShadowNode node) {
            nodes.put(node.getReactTag(), node);
        }

        synchronized ShadowNode get(int tag) {
            return nodes.get(tag);
        }
    }

    /** A new root shadow node. */
    public ShadowNode createRootShadowNode() {
        return new ShadowNode();
    }

    /** The shadow node of the tag. */
    public ShadowNode resolveShadowNode(int tag) {
        ShadowNode node = shadowNodeRegistry.get(tag);
        if (node == null) {
            throw new IllegalViewOperationException("Unable to find shadow node for tag " + tag);
        }
        return node;
    }

    /** Creates the shadow node of a view. */
    public void createView(int tag, String className, int rootTag, ReadableMap props) {
        ShadowNode root = resolveShadowNode(rootTag);
        ShadowNode node = new ShadowNode();
        node.setReactTag(tag);
        node.setViewClass(className);
        node.setRootTag(rootTag);
        node.setThemedContext(root.getThemedContext());
        shadowNodeRegistry.put(node);
        operationQueue.enqueueCreateView(root.getThemedContext(), tag, rootTag, className, new ReactProps(props));
    }

    /** Updates the props of a view: its shadow node must exist. */
    public void updateView(int tag, String className, ReadableMap props) {
        resolveShadowNode(tag);
        operationQueue.enqueueUpdateProperties(tag, className, new ReactProps(props));
    }

    /** Removes the children at removeFrom, then adds addChildTags at addAtIndices. */
    public void manageChildren(int tag, ReadableArray moveFrom, ReadableArray moveTo, ReadableArray addChildTags,
                  ReadableArray addAtIndices, ReadableArray removeFrom) {
        ShadowNode parent = resolveShadowNode(tag);
        int[] indicesToRemove = null;
        TagIndexPair[] viewsToAdd = null;
        if (removeFrom != null) {
            indicesToRemove = new int[removeFrom.size()];
            for (int i = removeFrom.size() - 1; i >= 0; i--) {
                indicesToRemove[i] = removeFrom.getInt(i);
                parent.removeChildAt(removeFrom.getInt(i));
            }
        }
        if (addChildTags != null) {
            viewsToAdd = new TagIndexPair[addChildTags.size()];
            for (int i = 0; i < addChildTags.size(); i++) {
                viewsToAdd[i] = new TagIndexPair(addChildTags.getInt(i), addAtIndices.getInt(i));
                parent.addChildAt(resolveShadowNode(addChildTags.getInt(i)), addAtIndices.getInt(i));
            }
        }
        operationQueue.enqueueManageChildren(tag, indicesToRemove, viewsToAdd, null, null);
    }

    /** Appends the children of the tags to the node of tag. */
    public void setChildren(int tag, ReadableArray childrenTags) {
        ShadowNode parent = resolveShadowNode(tag);
        TagIndexPair[] viewsToAdd = new TagIndexPair[childrenTags.size()];
        for (int i = 0; i < childrenTags.size(); i++) {
            viewsToAdd[i] = new TagIndexPair(childrenTags.getInt(i), parent.getChildCount());
            ShadowNode child = shadowNodeRegistry.get(childrenTags.getInt(i));
            if (child == null) {
                child = new ShadowNode();
                child.setReactTag(childrenTags.getInt(i));
                shadowNodeRegistry.put(child);
            }
            parent.addChildAt(child, parent.getChildCount());
        }
        operationQueue.enqueueManageChildren(tag, null, viewsToAdd, null, null);
    }

    /** Sets the measure specs of a root: its node must exist (there is no layout to use them). */
    public void updateRootView(int rootTag, int widthMeasureSpec, int heightMeasureSpec) {
        resolveShadowNode(rootTag);
    }

    /** Dispatches the view updates of a batch: with no layout engine there are none. */
    public void dispatchViewUpdates(int batchId) {
    }
}
