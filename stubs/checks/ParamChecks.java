// Stands in for kotlin.jvm.internal.Intrinsics under its obfuscated name checks.ParamChecks.
package checks;

public final class ParamChecks {
    private ParamChecks() {}

    public static void checkNotNull(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
}
