/*
 * Functional interface for a no-argument call that returns a T and declares no checked exceptions.
 */
package app.util.function;

@FunctionalInterface
public interface ResultCallable<T> {
    T call();
}
