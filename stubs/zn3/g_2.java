// Stands in for kotlin.comparisons.ComparisonsKt (compareValues) under its obfuscated name zn3.g_2.
package zn3;

public final class g_2 {
    private g_2() {}

    public static <T extends Comparable<?>> int g(T a, T b) { return kotlin.comparisons.ComparisonsKt.compareValues(a, b); }
}
