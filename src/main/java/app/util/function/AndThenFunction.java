/*
 * A Transform that runs first and feeds its result to second, built by
 * FunctionCombinators.andThen. Further compose and andThen calls wrap this instance rather than
 * flattening it, so chains nest one wrapper per call.
 */
package app.util.function;

public final class AndThenFunction<T, R, V> implements Transform<T, V> {

    public final Transform<T, R> first;
    public final Transform<? super R, ? extends V> second;

    public AndThenFunction(Transform<T, R> first, Transform<? super R, ? extends V> second) {
        this.first  = first;
        this.second = second;
    }

    @Override
    public final V apply(T argument) {
        // Amounts to second.apply(first.apply(argument)); e.g. with first x+1 and second x*2, 3
        // becomes 8.
        return FunctionCombinators.applyForward(first, second, argument);
    }

    @Override
    public <W> Transform<W, V> compose(Transform<? super W, ? extends T> before) {
        return FunctionCombinators.compose(this, before);
    }

    @Override
    public <W> Transform<T, W> andThen(Transform<? super V, ? extends W> after) {
        return FunctionCombinators.andThen(this, after);
    }
}
