// Stands in for kotlin.ranges.RangesKt (___RangesKt part, obfuscated as bp3.u_2); only the members called.
package bp3;

import kotlin.ranges.RangesKt;

public final class u_2 {
    private u_2() {}

    public static int u(int value, int minimumValue) { return RangesKt.coerceAtLeast(value, minimumValue); }
}
