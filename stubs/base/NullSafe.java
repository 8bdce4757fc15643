// Stands in for com.google.common.base.Objects (obfuscated as base.NullSafe); only the members called.
package base;

import com.google.common.base.Objects;

public final class NullSafe {
    private NullSafe() {}

    public static boolean equal(Object a, Object b) { return Objects.equal(a, b); }

    public static int hash(Object... values) { return Objects.hashCode(values); }
}
