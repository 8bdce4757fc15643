package atomic;

import app.tab.TabNode;

/**
 * A leaf of the tab tree: a node that shows one tab page rather than holding child tabs
 * (TabNode.isAtomicTab / findActiveAtomicTab).
 */
public abstract class AtomicTabNode extends TabNode {

    protected AtomicTabNode(boolean cacheable) {
        super(cacheable);
    }
}
