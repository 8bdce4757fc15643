// Stands in for kotlin.TuplesKt under its obfuscated name tuples.PairFactory.
package tuples;

import kotlin.Pair;

public final class PairFactory {
    private PairFactory() {}

    public static <A, B> Pair<A, B> of(A first, B second) { return kotlin.TuplesKt.to(first, second); }
}
