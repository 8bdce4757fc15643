package calrario;

import calrario.tree.CalraRioNode;
import calrario.tree.CalraRioTree;
import calrario.tree.NodeId;

/**
 * The default body of CalraRioTree.getChildOrThrow: the direct child with the id, or an error.
 */
public final class CalraRioNodeDefaults {

    private CalraRioNodeDefaults() {
    }

    public static CalraRioNode getChildOrThrow(CalraRioTree tree, NodeId id) {
        CalraRioNode child = tree.findChildById(id);
        if (child == null) {
            throw new IllegalStateException("no child " + id + " in " + tree);
        }
        return child;
    }
}
