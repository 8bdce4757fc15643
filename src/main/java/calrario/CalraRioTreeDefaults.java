package calrario;

import calrario.tree.CalraRioFragmentHost;
import calrario.tree.CalraRioTree;
import calrario.tree.TabDefaults;

/**
 * The default bodies of CalraRioNode's members for a tree node: keyed values in its state (as for
 * a tab), loaded and enabled from its host's fragment, and the tree is the node itself.
 */
public final class CalraRioTreeDefaults {

    private CalraRioTreeDefaults() {
    }

    public static Object getExtra(CalraRioTree tree, String key) {
        return TabDefaults.getExtra(tree, key);
    }

    public static Object findExtra(CalraRioTree tree, String key) {
        return TabDefaults.getExtraOrNull(tree, key);
    }

    public static void putExtra(CalraRioTree tree, String key, Object value) {
        TabDefaults.putExtra(tree, key, value);
    }

    public static void removeExtra(CalraRioTree tree, String key) {
        TabDefaults.removeExtra(tree, key);
    }

    public static CalraRioFragmentHost requireHost(CalraRioTree tree) {
        return tree.getHost();
    }

    public static boolean isLoaded(CalraRioTree tree) {
        return TabDefaults.isLoaded(tree.getHost());
    }

    public static boolean isEnabled(CalraRioTree tree) {
        return TabDefaults.isEnabled(tree.getHost());
    }

    public static CalraRioTree getTree(CalraRioTree tree) {
        return tree;
    }
}
