/*
 * Single-method callback that receives one value and returns nothing.
 */
package app.function;

@FunctionalInterface
public interface Consumer<T> {
    void accept(T arg);
}
