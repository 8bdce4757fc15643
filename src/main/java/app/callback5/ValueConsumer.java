/*
 * Single-method callback that receives one value of type T.
 */
package app.callback5;

public interface ValueConsumer<T> {
    void apply(T value);
}
