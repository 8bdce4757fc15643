/*
 * Reverses the byte order of an int, long or short and passes the result through the matching
 * UnsignedInt, UnsignedLong or UnsignedShort of call, returning the same primitive type; for
 * example 0x12345678 reverses to 0x78563412 before that call.
 */
package app.util.byteorder;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.Metadata;

import unsigned.UnsignedInt;
import unsigned.UnsignedLong;
import unsigned.UnsignedShort;

/**
 * Byte reversal for unsigned values.
 */
@Metadata
public final class ByteSwapCheckedKt {
    @ExperimentalUnsignedTypes
    public static final int reverseIntChecked(int x) {
        return UnsignedInt.of(Integer.reverseBytes(x));
    }

    @ExperimentalUnsignedTypes
    public static final long reverseLongChecked(long x) {
        return UnsignedLong.of(Long.reverseBytes(x));
    }

    @ExperimentalUnsignedTypes
    public static final short reverseShortChecked(short x) {
        return UnsignedShort.of(Short.reverseBytes(x));
    }
}
