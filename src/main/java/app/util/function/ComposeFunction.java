/*
 * A Transform that runs second on the input and passes its result to first, built by
 * FunctionCombinators.compose; the order is reversed, so the input type is V and the output R.
 */
package app.util.function;

public final class ComposeFunction<T, R, V> implements Transform<V, R> {

    public final Transform<T, R> first;
    public final Transform<? super V, ? extends T> second;

    public ComposeFunction(Transform<T, R> first, Transform<? super V, ? extends T> second) {
        this.first  = first;
        this.second = second;
    }

    @Override
    public final R apply(V argument) {
        // Amounts to first.apply(second.apply(argument)); e.g. with first x+1 and second x*2, 3
        // becomes 7, the reverse of AndThenFunction.
        return FunctionCombinators.applyBackward(first, second, argument);
    }

    @Override
    public <W> Transform<W, R> compose(Transform<? super W, ? extends V> before) {
        return FunctionCombinators.compose(this, before);
    }

    @Override
    public <W> Transform<V, W> andThen(Transform<? super R, ? extends W> after) {
        return FunctionCombinators.andThen(this, after);
    }
}
