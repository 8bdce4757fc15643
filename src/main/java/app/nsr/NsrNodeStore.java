/*
 * Maps integer node tags to EventDispatcher2 nodes; getNode returns null for an unknown tag.
 */
package app.nsr;

import android.util.SparseArray;

import app.nsr.view2.EventDispatcher2;

public class NsrNodeStore {

    public SparseArray<EventDispatcher2> nodes;

    public NsrNodeStore() {
        nodes = new SparseArray<>();
    }

    public EventDispatcher2 getNode(int tag) {
        return nodes.get(tag);
    }
}
