package netutil;

import android.net.Uri;

public class TextDecoder {
    /**
     * Undoes percent-encoding, e.g. "a%2Eb" gives "a.b".
     */
    public static String decode(String text) {
        return Uri.decode(text);
    }
}
