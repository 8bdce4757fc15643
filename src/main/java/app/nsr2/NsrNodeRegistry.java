/*
 * Indexes NsrNode objects by their mTag in a SparseArray: putNode stores a node under its tag and
 * replaces any node already there, and getNode returns the node for a tag, or null when none was
 * stored.
 */
package app.nsr2;

import android.util.SparseArray;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public class NsrNodeRegistry {
    public SparseArray<NsrNode> nodes;

    public NsrNodeRegistry() {
        if (PatchProxy.applyVoid(this, NsrNodeRegistry.class, "1")) {
            return;
        }
        this.nodes = new SparseArray<>();
    }

    public void putNode(NsrNode nsrNode) {
        if (PatchProxy.applyVoidOneRefs(nsrNode, this, NsrNodeRegistry.class, "2")) {
            return;
        }
        int i = nsrNode.mTag;
        this.nodes.put(i, nsrNode);
    }

    public NsrNode getNode(int i) {
        Object applyInt = PatchProxy.applyInt(NsrNodeRegistry.class, "3", this, i);
        if (applyInt != PatchProxyResult.class) {
            return (NsrNode) applyInt;
        }
        return this.nodes.get(i);
    }
}
