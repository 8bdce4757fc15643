/*
 * Hashes a string's bytes to a 64-bit value with a separate mixing routine for each length range,
 * built from HashUtil's readers and mixers, and then folds that value into a bucket index. The
 * bytes come from getBytes with the platform default charset, so the same text can hash
 * differently where that charset differs. Changing any constant or branch changes the hash and may
 * move strings to other buckets.
 */
package app.util3;

import com.google.common.primitives.UnsignedLong;

public class StringHasher {

    /**
     * 对字符串字节计算 64 位哈希，取其无符号十进制表示的末 6 位对 bucketSize 取模
     */
    public static int hashToBucket(String text, int bucketSize) {
        byte[] bytes = text.getBytes();
        final int length = bytes.length;
        long hash;
        // Short inputs read overlapping words from both ends so no read runs past the array; e.g.
        // 10 bytes reads bytes 0-7 and 2-9.
        if (length <= 16) {
            if (length > 8) {
                // 9..16
                long a = HashUtil.readLong(bytes, 0);
                long b = HashUtil.readLong(bytes, length - 8);
                long c = length + b;
                hash = HashUtil.hashLen16(a, c << (64 - length) | c >>> length) ^ b;
            } else if (length >= 4) {
                // 4..8
                long a = HashUtil.readInt(bytes, 0) & 0xffffffffL;
                hash = HashUtil.hashLen16(length + (a << 3), HashUtil.readInt(bytes, length - 4) & 0xffffffffL);
            } else if (length > 0) {
                // 1..3
                long a0 = bytes[0] & 0xff;
                long a1 = bytes[length >>> 1] & 0xff;
                long a2 = bytes[length - 1] & 0xff;
                long y = a0 + (a1 << 8);
                long z = length + (a2 << 2);
                hash = HashUtil.shiftMix(y * -7286425919675154353L ^ z * -3942382747735136937L) * -7286425919675154353L;
            } else {
                // 0
                hash = -7286425919675154353L;
            }
        } else if (length <= 32) {
            // 17..32
            long a = HashUtil.readLong(bytes, 0) * -5435081209227447693L;
            // For 17 to 32 bytes two words from the start and two from the end, overlapping when
            // length is under 32, feed one hashLen16.
            long b = HashUtil.readLong(bytes, 8);
            long c = HashUtil.readLong(bytes, length - 8) * -7286425919675154353L;
            long d = HashUtil.readLong(bytes, length - 16) * -4348849565147123417L;
            hash = HashUtil.hashLen16(HashUtil.rotateRight(a - b, 43) + HashUtil.rotateRight(c, 30) + d,
                    a + HashUtil.rotateRight(b ^ 0xc949d7c7509e6557L, 20) - c + length);
        } else if (length <= 64) {
            // 33..64
            long z = HashUtil.readLong(bytes, 24);
            // For 33 to 64 bytes two passes run side by side, one over the first 32 bytes giving
            // vf and vs and one over the last 32 giving wf and ws, and they are crossed at the
            // end.
            long a = HashUtil.readLong(bytes, 0) + (HashUtil.readLong(bytes, length - 16) + length) * -4348849565147123417L;
            long b = HashUtil.rotateRight(a + z, 52);
            long c = HashUtil.rotateRight(a, 37);
            a += HashUtil.readLong(bytes, 8);
            c += HashUtil.rotateRight(a, 7);
            a += HashUtil.readLong(bytes, 16);
            long vf = a + z;
            long vs = b + HashUtil.rotateRight(a, 31) + c;
            a = HashUtil.readLong(bytes, 16) + HashUtil.readLong(bytes, length - 32);
            z = HashUtil.readLong(bytes, length - 8);
            b = HashUtil.rotateRight(a + z, 52);
            c = HashUtil.rotateRight(a, 37);
            a += HashUtil.readLong(bytes, length - 24);
            c += HashUtil.rotateRight(a, 7);
            a += HashUtil.readLong(bytes, length - 16);
            long wf = a + z;
            long ws = b + HashUtil.rotateRight(a, 31) + c;
            long r = HashUtil.shiftMix((vf + ws) * -7286425919675154353L + (wf + vs) * -4348849565147123417L);
            hash = HashUtil.shiftMix(r * -4348849565147123417L + vs) * -7286425919675154353L;
        } else {
            // 65+
            long x = HashUtil.readLong(bytes, length - 40);
            // For 65 bytes and more the state is seeded from the last 64 bytes before the loop
            // consumes 64-byte blocks from the start.
            long y = HashUtil.readLong(bytes, length - 16) + HashUtil.readLong(bytes, length - 56);
            long z = HashUtil.hashLen16(HashUtil.readLong(bytes, length - 48) + length, HashUtil.readLong(bytes, length - 24));
            long[] n = HashUtil.weakHashLen32WithSeeds(bytes, length - 64, length, z);
            long[] p = HashUtil.weakHashLen32WithSeeds(bytes, length - 32, y + -5435081209227447693L, x);
            x = x * -5435081209227447693L + HashUtil.readLong(bytes, 0);
            // Rounds length - 1 down to a multiple of 64, the bytes the loop covers; e.g. 100
            // gives 64, one block, and 129 gives 128, two blocks. Bytes past the last full block
            // were already mixed into the seeds from the tail.
            int temp = (length - 1) & -64;
            int offset = 0;
            do {
                x = HashUtil.rotateRight(x + y + n[0] + HashUtil.readLong(bytes, offset + 8), 37) * -5435081209227447693L;
                y = HashUtil.rotateRight(y + n[1] + HashUtil.readLong(bytes, offset + 48), 42) * -5435081209227447693L;
                x ^= p[1];
                y += n[0] + HashUtil.readLong(bytes, offset + 40);
                z = HashUtil.rotateRight(z + p[0], 33) * -5435081209227447693L;
                n = HashUtil.weakHashLen32WithSeeds(bytes, offset, n[1] * -5435081209227447693L, x + p[0]);
                p = HashUtil.weakHashLen32WithSeeds(bytes, offset + 32, z + p[1], y + HashUtil.readLong(bytes, offset + 16));
                // swap x and z
                long temp2 = z;
                z = x;
                x = temp2;
                offset += 64;
                temp -= 64;
            } while (temp != 0);
            hash = HashUtil.hashLen16(HashUtil.hashLen16(n[0], p[0]) + HashUtil.shiftMix(y) * -5435081209227447693L + z, HashUtil.hashLen16(n[1], p[1]) + x);
        }
        // The hash is read as unsigned and written in decimal, and its last six digits modulo
        // bucketSize pick the bucket; e.g. 18446744073709551615 ends in 551615, giving 15 for
        // bucketSize 100. A bucketSize of 0 throws ArithmeticException.
        final String hex = UnsignedLong.fromLongBits(hash).toString();
        return Integer.parseInt(hex.substring(hex.length() - 6)) % bucketSize;
    }

}
