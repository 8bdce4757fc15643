// Stands in for kotlin.math.MathKt (obfuscated as numeric.NumberConverter); only the members called.
package numeric;

import kotlin.math.MathKt;

public final class NumberConverter {
    private NumberConverter() {}

    public static int round(float value) { return MathKt.roundToInt(value); }
}
