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
 * builds (create g, update M, children q and D, lookup B) and checks the root for its measure specs
 * (K), and hands the view operations of each change to its operation queue. No layout is computed,
 * so a layout pass (h) changes nothing.
 */
public class g_2 extends UIImplementation {
    /** Held while the shadow tree is changed. */
    public final Object a = new Object();
    public final Registry d = new Registry();
    public final ReactApplicationContext reactContext;
    public final ViewManagerRegistry viewManagers;
    public final UIViewOperationQueue operationQueue;

    public g_2(ReactApplicationContext reactContext, ViewManagerRegistry viewManagers,
               UIViewOperationQueue operationQueue, Object eventDispatcher) {
        this.reactContext = reactContext;
        this.viewManagers = viewManagers;
        this.operationQueue = operationQueue;
    }

    /** The shadow nodes by tag. */
    public static class Registry {
        private final SparseArray<ShadowNode> nodes = new SparseArray<>();

        /** Adds a root node. */
        public synchronized void a(ShadowNode root) {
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
    public ShadowNode f() {
        return new ShadowNode();
    }

    /** The shadow node of the tag. */
    public ShadowNode B(int tag) {
        ShadowNode node = d.get(tag);
        if (node == null) {
            throw new IllegalViewOperationException("Unable to find shadow node for tag " + tag);
        }
        return node;
    }

    /** Creates the shadow node of a view. */
    public void g(int tag, String className, int rootTag, ReadableMap props) {
        ShadowNode root = B(rootTag);
        ShadowNode node = new ShadowNode();
        node.setReactTag(tag);
        node.setViewClass(className);
        node.setRootTag(rootTag);
        node.setThemedContext(root.getThemedContext());
        d.put(node);
        operationQueue.i(root.getThemedContext(), tag, rootTag, className, new ReactProps(props));
    }

    /** Updates the props of a view: its shadow node must exist. */
    public void M(int tag, String className, ReadableMap props) {
        B(tag);
        operationQueue.enqueueUpdateProperties(tag, className, new ReactProps(props));
    }

    /** Removes the children at removeFrom, then adds addChildTags at addAtIndices. */
    public void q(int tag, ReadableArray moveFrom, ReadableArray moveTo, ReadableArray addChildTags,
                  ReadableArray addAtIndices, ReadableArray removeFrom) {
        ShadowNode parent = B(tag);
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
                parent.addChildAt(B(addChildTags.getInt(i)), addAtIndices.getInt(i));
            }
        }
        operationQueue.j(tag, indicesToRemove, viewsToAdd, null, null);
    }

    /** Appends the children of the tags to the node of tag. */
    public void D(int tag, ReadableArray childrenTags) {
        ShadowNode parent = B(tag);
        TagIndexPair[] viewsToAdd = new TagIndexPair[childrenTags.size()];
        for (int i = 0; i < childrenTags.size(); i++) {
            viewsToAdd[i] = new TagIndexPair(childrenTags.getInt(i), parent.getChildCount());
            ShadowNode child = d.get(childrenTags.getInt(i));
            if (child == null) {
                child = new ShadowNode();
                child.setReactTag(childrenTags.getInt(i));
                d.put(child);
            }
            parent.addChildAt(child, parent.getChildCount());
        }
        operationQueue.j(tag, null, viewsToAdd, null, null);
    }

    /** Sets the measure specs of a root: its node must exist (there is no layout to use them). */
    public void K(int rootTag, int widthMeasureSpec, int heightMeasureSpec) {
        B(rootTag);
    }

    /** Dispatches the view updates of a batch: with no layout engine there are none. */
    public void h(int batchId) {
    }
}
