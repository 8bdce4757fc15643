package inject;

/**
 * A value that may become available later; listeners are told once it is resolved.
 */
public interface Deferred<T> {

    void addListener(Listener<T> listener);

    interface Listener<T> {

        void onResolved(Supplier<T> value);
    }
}
