// Stands in for kotlin.ranges.RangesKt and kotlin.comparisons (maxOf) under the obfuscated name
// ranges.IntMathUtil.
package ranges;

import kotlin.ranges.RangesKt;

public final class IntMathUtil {
    private IntMathUtil() {}

    public static int coerceAtLeast(int value, int minimumValue) { return RangesKt.coerceAtLeast(value, minimumValue); }
    public static int atLeast(int value, int minimumValue) { return RangesKt.coerceAtLeast(value, minimumValue); }
    public static int max(int a, int b) { return Math.max(a, b); }
}
