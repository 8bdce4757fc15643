package tabitem;

import android.graphics.drawable.Drawable;

import androidx.core.view.ScrollStrategy;

import java.util.HashMap;
import java.util.Map;

import calrario.tree.NodeId;

/**
 * The state of one tab item of a CalraRio tree: its node id and the node's keyed values
 * (CalraRioNode put/get/require/remove, through calrario.tree.TabDefaults).
 */
public class TabItemState {

    private final NodeId nodeId;

    public final Map<String, Object> extras = new HashMap<>();

    /** A placeholder tab stands in until a real tab can be shown; the container leaves it. */
    public boolean placeHolder;

    /** The style declared for the tab's container: pager scroll strategy, bottom offset, background. */
    public ScrollStrategy scrollStrategy;
    public int bottomOffset;
    public Drawable background;

    public TabItemState(NodeId nodeId) {
        this.nodeId = nodeId;
    }

    public NodeId getNodeId() {
        return nodeId;
    }

    public boolean isPlaceHolder() {
        return placeHolder;
    }
}
