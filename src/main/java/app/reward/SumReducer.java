/*
 * Adds two Long values for reducing coin counts in RewardCoinSum.
 */
package app.reward;

import io.reactivex.functions.BiFunction;

public final class SumReducer implements BiFunction {


    public static final SumReducer INSTANCE = new SumReducer();

    @Override
    public Object apply(Object left, Object right) {
        // A null operand throws on unboxing, and an overflowing sum wraps around as Java long
        // addition does.
        return Long.valueOf(((Long) left).longValue() + ((Long) right).longValue());
    }
}
