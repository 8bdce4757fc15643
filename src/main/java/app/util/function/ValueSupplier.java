/*
 * No-argument source of a T; it has one abstract method, so lambdas fit it without the annotation.
 */
package app.util.function;

public interface ValueSupplier<T> {
    T get();
}
