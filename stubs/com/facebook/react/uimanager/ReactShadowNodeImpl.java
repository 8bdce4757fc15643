package com.facebook.react.uimanager;

import java.util.ArrayList;

/**
 * Stand-in for the in-house React Native fork's shadow node with its own UI operation list
 * (react-android is not served). a holds the
 * node's queued operations for queue b; c are its children, d those already mounted; m is the last
 * layout operation it ran; n and o stamp the start and end of a flush, and g the time the node was
 * queued.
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

    public final ArrayList<UIViewOperationQueue.x_2> a = new ArrayList<>();
    public UIViewOperationQueue b;
    public final ArrayList<ReactShadowNodeImpl> c = new ArrayList<>();
    public final ArrayList<ReactShadowNodeImpl> d = new ArrayList<>();
    public long g;
    public final ObserverSwitch j = new ObserverSwitch();
    public boolean k;
    public UIViewOperationQueue.z_2 m;
    public final Stamp n = new Stamp();
    public final Stamp o = new Stamp();
    public boolean p;
    public long queueDelay;

    private final int tag;
    private ReactShadowNodeImpl parent;

    public ReactShadowNodeImpl(int tag, UIViewOperationQueue queue) {
        this.tag = tag;
        this.b = queue;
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
        c.add(child);
    }

    /** Queues one operation. */
    public void addOperation(UIViewOperationQueue.x_2 operation) {
        a.add(operation);
        p = true;
    }

    /** Records how long the node waited from being queued to its flush. */
    public void setQueueDelay(long delay) {
        queueDelay = delay;
    }
}
