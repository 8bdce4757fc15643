package keys;

/**
 * A named key whose values are of one type (e.g. app.tab2.TabShowKeys.tabShow).
 */
public class TypedKey<T> {
    public final String name;
    public final Class<T> type;

    public TypedKey(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }
}
