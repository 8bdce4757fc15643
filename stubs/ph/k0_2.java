// Stands in for Guava's com.google.common.collect.Iterables under its obfuscated name ph.k0_2.
package ph;

import com.google.common.collect.Iterables;

public final class k0_2 {
    private k0_2() {}

    public static <T> T g(Iterable<? extends T> iterable, T defaultValue) { return Iterables.getFirst(iterable, defaultValue); }
}
