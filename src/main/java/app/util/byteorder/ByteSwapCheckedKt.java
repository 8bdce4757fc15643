package app.util.byteorder;

import kotlin.d_2;
import kotlin.e_2;

import unsigned.UnsignedInt;
import unsigned.UnsignedLong;
import unsigned.UnsignedShort;

/**
 * Byte reversal for unsigned values.
 */
@e_2
public final class ByteSwapCheckedKt {
    @d_2
    public static final int reverseIntChecked(int x) {
        // Bytes are reversed on the signed value before conversion. For example, 0x000000FF
        // becomes 0xFF000000, which is negative as an int.
        return UnsignedInt.of(Integer.reverseBytes(x));
    }

    @d_2
    public static final long reverseLongChecked(long x) {
        return UnsignedLong.of(Long.reverseBytes(x));
    }

    @d_2
    public static final short reverseShortChecked(short x) {
        return UnsignedShort.of(Short.reverseBytes(x));
    }
}
