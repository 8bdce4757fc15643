package host;

import android.app.Activity;

import java.util.List;

import calrario.tree.NodeId;
import selection.ExtParams;

/**
 * Hands a non-cacheable tab node's page the states of its parents when its root fragment is
 * attached (TabNode.attachRootFragment).
 */
public interface TabDispatcher {
    /** parentStates is nearest parent first. */
    void dispatch(List<NodeId> parentStates, ExtParams params, Activity activity);
}
