// Stands in for com.google.common.base.Objects (obfuscated as nh.n_2); only the members called.
package nh;

import com.google.common.base.Objects;

public final class n_2 {
    private n_2() {}

    public static boolean a(Object a, Object b) { return Objects.equal(a, b); }
}
