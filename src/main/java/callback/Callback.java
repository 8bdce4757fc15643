package callback;

/**
 * Takes one value.
 */
public interface Callback<T> {
    void accept(T value);
}
