/*
 * Static helpers behind AndThenFunction and ComposeFunction: andThen and compose build the
 * wrappers, and the apply methods make the two calls in forward or backward order.
 */
package app.util.function;

import java.util.Objects;

public final class FunctionCombinators {

    public static <T, R, V> Transform<T, V> andThen(Transform<T, R> first, Transform<? super R, ? extends V> second) {
        // Only second is null-checked, so a null first is accepted here and fails only once apply
        // runs.
        Objects.requireNonNull(second);
        return new AndThenFunction<>(first, second);
    }

    public static <T, R, V> Transform<V, R> compose(Transform<T, R> first, Transform<? super V, ? extends T> second) {
        // Same check as andThen: a null second fails when the wrapper is built, a null first only
        // when it is applied.
        Objects.requireNonNull(second);
        return new ComposeFunction<>(first, second);
    }

    public static <T, R, V> V applyFirstThenSecond(
            Transform<T, R> first, Transform<? super R, ? extends V> second, T argument) {
        return second.apply(first.apply(argument));
    }

    public static <T, R, V> R applySecondThenFirst(
            Transform<T, R> first, Transform<? super V, ? extends T> second, V argument) {
        return first.apply(second.apply(argument));
    }

    /**
     * applyForward and applyBackward only delegate, so any change to call order belongs in
     * applyFirstThenSecond and applySecondThenFirst.
     */
    public static <T, R, V> V applyForward(Transform<T, R> first, Transform<? super R, ? extends V> second, T argument) {
        return applyFirstThenSecond(first, second, argument);
    }

    public static <T, R, V> R applyBackward(Transform<T, R> first, Transform<? super V, ? extends T> second, V argument) {
        return applySecondThenFirst(first, second, argument);
    }
}
