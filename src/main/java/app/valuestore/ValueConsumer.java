/*
 * Callback that receives one value of type T.
 */
package app.valuestore;

public interface ValueConsumer<T> {
    void apply(T value);
}
