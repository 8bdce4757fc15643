// Stands in for kotlin.jvm.internal.Intrinsics under its obfuscated name checks.NullChecks.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    private NullChecks() {}

    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }
    public static void checkParameterNotNull(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void checkValueNotNull(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void throwUninitializedProperty(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
}
