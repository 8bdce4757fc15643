package codec;

import android.util.Base64;

/** The Base64 text that links and requests carry, from and back into bytes. */
public final class CryptoProvider {
    private static final CryptoProvider INSTANCE = new CryptoProvider();

    public static final java.nio.charset.Charset charset = java.nio.charset.StandardCharsets.UTF_8;

    /** The shared decoder of link text. */
    public static final class Codecs {
        public static final CryptoProvider decoder = INSTANCE;
    }

    public static CryptoProvider getInstance() {
        return INSTANCE;
    }

    /** The Base64 text (one line) of bytes, such as a public key sent with a request. */
    public String encrypt(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** The bytes of a Base64 text (standard or URL-safe alphabet); invalid text throws. */
    public byte[] decode(String text) {
        return Base64.decode(text.replace('-', '+').replace('_', '/'), Base64.DEFAULT);
    }
}
