// Stands in for kotlin.ULong's boxing-free constructor (obfuscated as unsigned.UnsignedLong): an
// unsigned long keeps the bits of the signed long it is made from.
package unsigned;

public final class UnsignedLong {
    public static long of(long value) {
        return value;
    }
}
