/*
 * Little-endian byte readers and 64-bit mixing steps that StringHasher combines into one string
 * hash.
 */
package app.util3;

/**
 * A collection of hash functions.
 */
public class HashUtil {

    /**
     * Reads four little-endian longs from offset and folds them with the two seeds into a pair of
     * longs; offset + 32 must not exceed the array length.
     */
    public static long[] weakHashLen32WithSeeds(
            byte[] bytes, int offset, long seedA, long seedB) {
        long a1 = readLong(bytes, offset + 0);
        long a2 = readLong(bytes, offset + 8);
        long a3 = readLong(bytes, offset + 16);
        long a4 = readLong(bytes, offset + 24);

        seedA += a1;
        seedB = rotateRight(seedB + seedA + a4, 21);
        long oldSeedA = seedA;
        seedA += a2;
        seedA += a3;
        seedB += rotateRight(seedA, 44);

        return new long[]{seedA + a4, seedB + oldSeedA};
    }


    /**
     * Combines two longs through alternating multiplies by one fixed constant and xors with the
     * value shifted right by 47 bits.
     */
    public static long hashLen16(long u, long v) {
        long kMul = -0x622015f714c7d297L; /*0x9ddfea08eb382d69*/

        long a = (u ^ v) * kMul;
        a ^= (a >>> 47);
        long b = (v ^ a) * kMul;
        b ^= (b >>> 47);
        b *= kMul;
        return b;
    }

    /**
     * Rotates right by a bits, expected 0..63; for a == 0 the value is returned directly because
     * Java masks a shift count of 64 to 0.
     */
    public static long rotateRight(long value, int a) {
        return a == 0 ? value : ((value << (64 - a)) | (value >>> a));
    }

    public static long shiftMix(long value) {
        return value ^ (value >>> 47);
    }

    /**
     * bytes[index] is the lowest byte of the result; index + 8 must not exceed the array length.
     */
    public static long readLong(byte[] bytes, int index) {
        // the low three bytes are combined as int values before being added
        return (((long) bytes[7 + index]) << 56)
                + (((long) bytes[6 + index] & 255) << 48)
                + (((long) bytes[5 + index] & 255) << 40)
                + (((long) bytes[4 + index] & 255) << 32)
                + (((long) bytes[3 + index] & 255) << 24)
                + ((bytes[2 + index] & 255) << 16)
                + ((bytes[1 + index] & 255) << 8)
                + ((bytes[index] & 255) << 0);
    }

    /**
     * Reads four bytes at index as a little-endian int; a top byte of 128 or more makes the result
     * negative.
     */
    public static int readInt(byte[] bytes, int index) {
        return (((int) bytes[3 + index] & 255) << 24)
                + (((int) bytes[2 + index] & 255) << 16)
                + (((int) bytes[1 + index] & 255) << 8)
                + (((int) bytes[index] & 255) << 0);
    }
}
