package holder;

/** A value computed once, on first get(). */
public interface ValueHolder<T> {
    T get();
}
