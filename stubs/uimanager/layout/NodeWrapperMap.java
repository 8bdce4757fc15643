// Stand-in for React Native's shadow-tree snapshot registry (react-android is not served): the node
// wrappers of a list by React tag.
package uimanager.layout;

import android.util.SparseArray;

public class NodeWrapperMap {
    private final SparseArray<NodeWrapper> wrappers = new SparseArray<>();

    public NodeWrapper get(int reactTag) {
        return wrappers.get(reactTag);
    }

    public void put(int reactTag, NodeWrapper wrapper) {
        wrappers.put(reactTag, wrapper);
    }
}
