/*
 * Recovers a long from a string: the string is decoded to bytes, which must number exactly eight,
 * read as one long, and then passed backwards through 32 inverse rounds keyed by the shared
 * KeyHolder engine.
 */
package codec;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

public class LongDecoder {
    public static long decodeLong(String s) {
        RoundCipher cipher = KeyHolder.engine;
        Objects.requireNonNull(cipher);
        Charset charset = CryptoProvider.charset;
        byte[] bytes = CryptoProvider.Codecs.decoder.decode(s);
        if (bytes == null || bytes.length != 8) {
            throw new RuntimeException("fail to decode: " + s);
        }
        // ByteBuffer reads big-endian by default, so bytes[0] supplies the highest eight bits of
        // the value.
        long value = ByteBuffer.wrap(bytes).getLong();
        int[] keys = cipher.keys;
        // runs the 32 rounds backwards, from round 31 down to round 0
        int i = 31;
        // Blocks of eight rounds alternate: rounds 31 to 24 and 15 to 8 use invertRound, while 23
        // to 16 and 7 to 0 use invertAltRound.
        while (i > 23) {
            value = RoundCipher.invertRound(i, keys, value);
            i--;
        }
        while (i > 15) {
            value = RoundCipher.invertAltRound(i, keys, value);
            i--;
        }
        while (i > 7) {
            value = RoundCipher.invertRound(i, keys, value);
            i--;
        }
        while (i > -1) {
            value = RoundCipher.invertAltRound(i, keys, value);
            i--;
        }
        return value;
    }

    public static class KeyHolder {
        // round key digits
        public static final RoundCipher engine = new RoundCipher(new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
    }
}
