// Stands in for kotlin.Result (obfuscated as core.ResultCompat): its inline-class helpers, whose
// Kotlin names (constructor-impl, isFailure-impl, exceptionOrNull-impl) Java cannot call. A Result is its boxed
// value or a Result.Failure.
package core;

import kotlin.Result;

public final class ResultCompat {
    public static final Companion Companion = new Companion();

    private ResultCompat() {}

    public static Object constructor_impl(Object value) { return value; }

    public static boolean isFailure_impl(Object value) { return value instanceof Result.Failure; }

    public static Throwable exceptionOrNull_impl(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }

    public static final class Companion {
        private Companion() {}
    }
}
