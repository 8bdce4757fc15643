package app.reward;

import in3.c_2;

public final class SumReducer implements c_2 {


    public static final SumReducer INSTANCE = new SumReducer();

    @Override
    public Object a(Object left, Object right) {
        // Both sides must be Long; the sum wraps on overflow like any long addition.
        return Long.valueOf(((Long) left).longValue() + ((Long) right).longValue());
    }
}
