// Stands in for kotlin.ResultKt (obfuscated as sn3.v0_2); only the members called.
package sn3;

import kotlin.ResultKt;

public final class v0_2 {
    private v0_2() {}

    public static Object a(Throwable exception) { return ResultKt.createFailure(exception); }
}
