// Stands in for kotlin.UShort's boxing-free constructor (obfuscated as unsigned.UnsignedShort): an
// unsigned short keeps the bits of the signed short it is made from.
package unsigned;

public final class UnsignedShort {
    public static short of(short value) {
        return value;
    }
}
