package app.nsr.view2;

import java.util.HashMap;
import java.util.Map;

/**
 * The views built from one template node. Outside a loop (index -1) the node has one tag and, for
 * an "if" node, one chosen child; inside a loop each has one per loop index.
 */
public class NodeState {
    public final ViewNode viewNode;
    public int tag = -1;
    public int ifIndex = -1;
    public Map<Integer, Integer> loopTags;
    public Map<Integer, Integer> ifTags;
    /** The item count of a "loop" node at its last build or update. */
    public int loopCount;

    public NodeState(ViewNode viewNode) {
        this.viewNode = viewNode;
    }

    public ViewNode getNode() {
        return viewNode;
    }

    /** Throws when no view was built for that loop index. */
    public int getTag(int loopIndex) {
        if (loopIndex == -1) {
            return tag;
        }
        return loopTags.get(loopIndex);
    }

    public void setTag(int tag, int loopIndex) {
        if (loopIndex == -1) {
            this.tag = tag;
            return;
        }
        if (loopTags == null) {
            loopTags = new HashMap<>();
        }
        loopTags.put(loopIndex, tag);
    }

    /** The index of the chosen child, -1 when none is chosen. */
    public int getIfIndex(int loopIndex) {
        if (loopIndex == -1) {
            return ifIndex;
        }
        Integer index = ifTags == null ? null : ifTags.get(loopIndex);
        return index == null ? -1 : index;
    }

    public void setIfIndex(int index, int loopIndex) {
        if (loopIndex == -1) {
            ifIndex = index;
            return;
        }
        if (ifTags == null) {
            ifTags = new HashMap<>();
        }
        ifTags.put(loopIndex, index);
    }
}
