// Stands in for kotlin.TuplesKt under its obfuscated name core.PairFactory.
package core;

import kotlin.Pair;

public final class PairFactory {
    private PairFactory() {}

    public static <A, B> Pair<A, B> to(A first, B second) { return kotlin.TuplesKt.to(first, second); }
}
