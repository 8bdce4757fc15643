// Stand-in for React Native's shadow-tree snapshot (react-android is not served): one shadow node
// with the wrappers of its children, as the UI manager hands a list's cells to native code.
package uimanager.layout;

import java.util.ArrayList;
import java.util.List;

public class NodeWrapper {
    private final ShadowNode<?> shadowNode;
    /** The text layout of a text node, which the NSR snapshot keeps with the node. */
    public app.spantext.SpannableTextUpdater textUpdater;
    private final List<NodeWrapper> children = new ArrayList<>();

    public NodeWrapper(ShadowNode<?> shadowNode) {
        this.shadowNode = shadowNode;
    }

    public ShadowNode<?> getShadowNode() {
        return shadowNode;
    }

    public int getChildCount() {
        return children.size();
    }

    public NodeWrapper getChildAt(int index) {
        return children.get(index);
    }

    public void addChild(NodeWrapper child) {
        children.add(child);
    }

    /** The children that have native views: here every child has one (no layout-only nodes). */
    public int getNativeChildCount() {
        return children.size();
    }

    public NodeWrapper getNativeChildAt(int index) {
        return children.get(index);
    }
}
