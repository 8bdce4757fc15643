// Stands in for com.google.common.base.Suppliers (obfuscated as nh.b0_2); only the members called.
package nh;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class b0_2 {
    private b0_2() {}

    public static <T> Supplier<T> a(Supplier<T> delegate) { return Suppliers.memoize(delegate); }
}
