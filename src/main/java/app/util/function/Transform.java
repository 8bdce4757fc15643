/*
 * Single-input function type whose andThen and compose chain it with other Transforms.
 */
package app.util.function;

public interface Transform<T, R> {
    R apply(T t);

    <V> Transform<T, V> andThen(Transform<? super R, ? extends V> after);

    <V> Transform<V, R> compose(Transform<? super V, ? extends T> before);
}
