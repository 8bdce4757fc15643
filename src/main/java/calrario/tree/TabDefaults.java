/*
 * Helpers for CalraRio nodes: keyed extras kept in each node's state map, a fragment host's loaded
 * and enabled state read from its fragment, and the lookup of a node's tree.
 */
package calrario.tree;

import androidx.fragment.app.Fragment;

/**
 * The default bodies of CalraRioNode's members for a node that hosts a fragment: keyed values live
 * in the node's state, a fragment host is its own host, and loaded/enabled follow its fragment.
 */
public final class TabDefaults {

    private TabDefaults() {
    }

    public static Object getExtra(CalraRioNode node, String key) {
        // Checks the key, not the value, so a key stored with null returns null here while an
        // absent key throws; getExtraOrNull gives null for both.
        if (!node.getState().extras.containsKey(key)) {
            throw new IllegalStateException("no value for " + key + " in " + node);
        }
        return node.getState().extras.get(key);
    }

    public static Object getExtraOrNull(CalraRioNode node, String key) {
        return node.getState().extras.get(key);
    }

    public static void putExtra(CalraRioNode node, String key, Object value) {
        node.getState().extras.put(key, value);
    }

    public static void removeExtra(CalraRioNode node, String key) {
        node.getState().extras.remove(key);
    }

    public static CalraRioFragmentHost getHost(CalraRioFragmentHost node) {
        return node;
    }

    public static boolean isLoaded(CalraRioFragmentHost node) {
        Fragment fragment = node.getHostFragment();
        // Loaded means the fragment exists and has created its view.
        return fragment != null && fragment.getView() != null;
    }

    public static boolean isEnabled(CalraRioFragmentHost node) {
        Fragment fragment = node.getHostFragment();
        // Enabled means the fragment is attached: added and not detached.
        return fragment != null && fragment.isAdded() && !fragment.isDetached();
    }

    public static CalraRioTree getTree(CalraRioNode node) {
        // The node itself wins; otherwise its host is used when that is a different object and a
        // tree, and else the call throws.
        if (node instanceof CalraRioTree) {
            return (CalraRioTree) node;
        }
        CalraRioFragmentHost host = node.getHost();
        if (host != node && host instanceof CalraRioTree) {
            return (CalraRioTree) host;
        }
        throw new IllegalStateException(node + " is in no tree");
    }
}
