package com.facebook.react.uimanager;

import java.util.ArrayList;

/**
 * Stand-in for the in-house React Native fork's shadow node with its own UI operation list
 * (react-android is not served). operations holds the
 * node's queued operations for operationQueue; children are its children, mountedChildren those already mounted; lastLayoutOperation is the last
 * layout operation it ran; flushStart and flushEnd stamp the start and end of a flush, and queuedTime the time the node was
 * queued. What k marks is not shown by its use (an ancestor with k set has its last layout operation re-queued).
 */
public class ReactShadowNodeImpl {
    /** A time stamp; elapsedSince gives the time from since to it. */
    public static final class Stamp {
        public long time;

        public long elapsedSince(long since) {
            return time - since;
        }
    }

    /** Whether the flush observer is told. */
    public static final class ObserverSwitch {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }

    public final ArrayList<UIViewOperationQueue.UIOperation> operations = new ArrayList<>();
    public UIViewOperationQueue operationQueue;
    public final ArrayList<ReactShadowNodeImpl> children = new ArrayList<>();
    public final ArrayList<ReactShadowNodeImpl> mountedChildren = new ArrayList<>();
    public long queuedTime;
    public final ObserverSwitch observerSwitch = new ObserverSwitch();
    public boolean k;
    public UIViewOperationQueue.UpdateLayoutOperation lastLayoutOperation;
    public final Stamp flushStart = new Stamp();
    public final Stamp flushEnd = new Stamp();
    public boolean operationsAdded;
    public long queueDelay;

    private final int tag;
    private ReactShadowNodeImpl parent;

    public ReactShadowNodeImpl(int tag, UIViewOperationQueue queue) {
        this.tag = tag;
        this.operationQueue = queue;
    }

    public int getReactTag() {
        return tag;
    }

    public ReactShadowNodeImpl getParent() {
        return parent;
    }

    /** Adds child at the end of the node's children. */
    public void addChild(ReactShadowNodeImpl child) {
        child.parent = this;
        children.add(child);
    }

    /** Queues one operation. */
    public void addOperation(UIViewOperationQueue.UIOperation operation) {
        operations.add(operation);
        operationsAdded = true;
    }

    /** Records how long the node waited from being queued to its flush. */
    public void setQueueDelay(long delay) {
        queueDelay = delay;
    }
}
