// Stands in for kotlin.ranges.RangesKt (obfuscated as ranges.u_2); only the members called.
package ranges;

import kotlin.ranges.RangesKt;

public final class u_2 {
    private u_2() {}

    public static int u(int value, int minimumValue) { return RangesKt.coerceAtLeast(value, minimumValue); }
    public static long v(long value, long minimumValue) { return RangesKt.coerceAtLeast(value, minimumValue); }
}
