// Stands in for kotlin.math.MathKt (roundToInt) under its obfuscated name xo3.d_2.
package xo3;

public final class d_2 {
    private d_2() {}

    public static int L0(float value) { return kotlin.math.MathKt.roundToInt(value); }
}
