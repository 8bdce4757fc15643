/*
 * Reverses the byte order of primitive values, e.g. reverseShort(0x0102) gives 0x0201; floats and
 * doubles are swapped through their raw bit patterns.
 */
package app.util.byteorder;

import kotlin.Metadata;

@Metadata
public final class ByteSwapKt {
    public static final short reverseShort(short x) {
        return Short.reverseBytes(x);
    }

    public static final int reverseInt(int x) {
        return Integer.reverseBytes(x);
    }

    public static final long reverseLong(long x) {
        return Long.reverseBytes(x);
    }

    public static final float reverseFloat(float x) {
        // Java: use raw bits to avoid interpreting bits as float
        int bits = Float.floatToRawIntBits(x);
        int reversed = Integer.reverseBytes(bits);
        return Float.intBitsToFloat(reversed);
    }

    public static final double reverseDouble(double x) {
        // The raw 64-bit pattern is swapped, so 1.0, bits 0x3FF0000000000000, becomes the double
        // whose bits are 0x000000000000F03F.
        long bits = Double.doubleToRawLongBits(x);
        long reversed = Long.reverseBytes(bits);
        return Double.longBitsToDouble(reversed);
    }
}
