/*
 * Checks call order in FunctionCombinators.andThen and compose and in AndThenFunction, using
 * linear Transforms x * factor + add whose own andThen and compose delegate back to
 * FunctionCombinators. A null second function must throw NullPointerException.
 */
package app.util.function;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FunctionCombinatorsTest {
    private final Transform<Integer, Integer> plusOne = fn(1, 1);
    private final Transform<Integer, Integer> twice = fn(2, 0);

    /** x * factor + add */
    private static Transform<Integer, Integer> fn(int factor, int add) {
        return new Transform<Integer, Integer>() {
            @Override
            public Integer apply(Integer x) {
                return x * factor + add;
            }

            @Override
            public <V> Transform<Integer, V> andThen(Transform<? super Integer, ? extends V> after) {
                return FunctionCombinators.andThen(this, after);
            }

            @Override
            public <V> Transform<V, Integer> compose(Transform<? super V, ? extends Integer> before) {
                return FunctionCombinators.compose(this, before);
            }
        };
    }

    @Test
    public void andThenRunsFirstThenSecond() {
        // (3 + 1) × 2 = 8, so plusOne runs first and twice second.
        assertEquals(Integer.valueOf(8), new AndThenFunction<>(plusOne, twice).apply(3));
    }

    @Test
    public void composeRunsItsArgumentFirst() {
        // plusOne(twice(3)) = 6 + 1 = 7.
        assertEquals(Integer.valueOf(7), FunctionCombinators.compose(plusOne, twice).apply(3));
        // twice runs before the whole chain: twice(3) = 6, then (6 + 1) × 2 = 14.
        assertEquals(Integer.valueOf(14), new AndThenFunction<>(plusOne, twice).compose(twice).apply(3));
    }

    @Test(expected = NullPointerException.class)
    public void nullSecondIsRefused() {
        FunctionCombinators.andThen(plusOne, null);
    }
}
