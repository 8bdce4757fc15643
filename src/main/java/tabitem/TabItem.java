package tabitem;

import app.tab.TabNode;
import atomic.AtomicTabNode;
import calrario.tree.NodeId;
import container.ContainerTabNode;

/**
 * One tab of a CalraRio container, as set, added or built by a factory for a NodeId: its node and
 * that node's state.
 */
public class TabItem {

    public final TabNode node;

    private final TabItemState tabParam;

    public TabItem(TabNode node, TabItemState tabParam) {
        this.node = node;
        this.tabParam = tabParam;
    }

    public NodeId getTabId() {
        return tabParam.getNodeId();
    }

    public TabItemState getTabParam() {
        return tabParam;
    }

    public boolean isAtomic() {
        return node instanceof AtomicTabNode;
    }

    public boolean isContainer() {
        return node instanceof ContainerTabNode;
    }
}
