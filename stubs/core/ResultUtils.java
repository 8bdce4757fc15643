// Stands in for kotlin.ResultKt (obfuscated as core.ResultUtils); only the members called.
package core;

import kotlin.ResultKt;

public final class ResultUtils {
    private ResultUtils() {}

    public static Object createFailure(Throwable exception) { return ResultKt.createFailure(exception); }
}
