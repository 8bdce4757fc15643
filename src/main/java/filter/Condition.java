package filter;

/** A test of one value (a config, an item) that a binder or gate applies. */
public interface Condition {
    boolean apply(Object it);
}
