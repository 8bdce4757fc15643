/*
 * Single-method source that takes no arguments and returns a value on each call.
 */
package app.function;

@FunctionalInterface
public interface Supplier2<T> {
    T get();
}
