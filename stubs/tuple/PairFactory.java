// Stands in for kotlin.TuplesKt under its obfuscated name tuple.PairFactory.
package tuple;

import kotlin.Pair;

public final class PairFactory {
    private PairFactory() {}

    public static <A, B> Pair<A, B> create(A first, B second) { return kotlin.TuplesKt.to(first, second); }
}
