package list.component;

/**
 * One row of a component list: its key, the scope it was made in and the adapter that holds it.
 */
public class ItemInfo {
    public final Object scope;
    public final String key;
    public ComponentAdapter adapter;

    public ItemInfo(Object scope, String key) {
        this.scope = scope;
        this.key = key;
    }
}
