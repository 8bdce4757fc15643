// Stands in for kotlin.jvm.internal.Intrinsics under its obfuscated name ktinternal.ParameterChecks.
package ktinternal;

public final class ParameterChecks {
    private ParameterChecks() {}

    public static void requireNonNullParameter(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
}
