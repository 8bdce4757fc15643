// Stands in for Guava's com.google.common.collect.Lists under its obfuscated name ph.u0_2.
package ph;

import com.google.common.collect.Lists;
import java.util.ArrayList;

public final class u0_2 {
    private u0_2() {}

    @SafeVarargs public static <E> ArrayList<E> e(E... elements) { return Lists.newArrayList(elements); }
}
