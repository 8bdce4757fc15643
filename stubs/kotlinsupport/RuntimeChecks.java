// Stands in for kotlin.jvm.internal.Intrinsics under its obfuscated name kotlinsupport.RuntimeChecks.
package kotlinsupport;

import kotlin.jvm.internal.Intrinsics;

public final class RuntimeChecks {
    private RuntimeChecks() {}

    public static void checkParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void checkResult(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }
}
