// Stands in for com.google.common.base.Preconditions (obfuscated as nh.s_2); only the members called.
package nh;

import com.google.common.base.Preconditions;

public final class s_2 {
    private s_2() {}

    public static <T> T i(T reference) { return Preconditions.checkNotNull(reference); }
}
