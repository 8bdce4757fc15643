// Stands in for kotlin.Result (obfuscated as sn3.u0_2): its inline-class helpers, whose Kotlin names
// (constructor-impl, isFailure-impl) Java cannot call. A Result is its boxed value or a Result.Failure.
package sn3;

import kotlin.Result;

public final class u0_2 {
    private u0_2() {}

    public static Object constructor_impl(Object value) { return value; }
    public static boolean isFailure_impl(Object value) { return value instanceof Result.Failure; }
}
