// Stands in for kotlin.TuplesKt (obfuscated as sn3.h1_2).
package sn3;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class h1_2 {
    private h1_2() {}

    public static <A, B> Pair<A, B> a(A first, B second) { return TuplesKt.to(first, second); }
}
