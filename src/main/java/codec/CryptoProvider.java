package codec;

import android.util.Base64;

/** Turns the Base64 text that links and requests carry back into bytes. */
public final class CryptoProvider {
    private static final CryptoProvider INSTANCE = new CryptoProvider();

    public static CryptoProvider getInstance() {
        return INSTANCE;
    }

    /** The bytes of a Base64 text (standard or URL-safe alphabet); invalid text throws. */
    public byte[] decode(String text) {
        return Base64.decode(text.replace('-', '+').replace('_', '/'), Base64.DEFAULT);
    }
}
