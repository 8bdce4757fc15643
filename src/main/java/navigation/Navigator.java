package navigation;

import app.tab.TabNode;
import selection.ExtParams;

/**
 * Navigation over one tab node (TabNode.navigator): the node it acts on and the extra parameters
 * the next navigation carries.
 */
public class Navigator {
    public final TabNode tabNode;
    public ExtParams params;

    public Navigator(TabNode tabNode) {
        this.tabNode = tabNode;
    }

    public TabNode getTabNode() {
        return tabNode;
    }

    public ExtParams getParams() {
        return params;
    }
}
