// Stands in for kotlin.ExceptionsKt (obfuscated as sn3.n_2); only the members called.
package sn3;

import kotlin.ExceptionsKt;

public final class n_2 {
    private n_2() {}

    public static String i(Throwable throwable) { return ExceptionsKt.stackTraceToString(throwable); }
}
