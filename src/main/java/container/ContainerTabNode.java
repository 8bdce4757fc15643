package container;

import androidx.annotation.Nullable;

import app.tab.TabNode;
import tab.TabHost;

/**
 * A tab-tree node that holds child tabs (app.tab.TabNode.asContainerTab); its state is what a
 * calrario.tree.StateHolder prints. One child at a time is active; the topmost container knows
 * the tab host.
 */
public abstract class ContainerTabNode extends TabNode {

    protected ContainerTabNode(boolean cacheable) {
        super(cacheable);
    }

    /** The child that is active now. */
    public abstract TabNode getActiveTabNode();

    /** The host of the whole tree; set on the topmost container only. */
    @Nullable
    public abstract TabHost getTabHost();
}
