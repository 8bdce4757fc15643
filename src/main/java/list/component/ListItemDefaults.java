package list.component;

/**
 * The usual tag and view type of a row module: the module's class name, and one view type per
 * row identity (module kind and index, or a virtual row's cache key).
 */
public final class ListItemDefaults {
    private ListItemDefaults() {
    }

    public static String getTag(KrnInitParams module) {
        return module.getClass().getName();
    }

    public static int getType(KrnInitParams module, ListItemKey key) {
        return key.hashCode();
    }
}
