// Stands in for kotlin.UInt's boxing-free constructor (obfuscated as unsigned.UnsignedInt): an
// unsigned int keeps the bits of the signed int it is made from.
package unsigned;

public final class UnsignedInt {
    public static int of(int value) {
        return value;
    }
}
