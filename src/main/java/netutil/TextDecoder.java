package netutil;

import android.net.Uri;

public class TextDecoder {
    /**
     * Undoes percent-encoding, e.g. "a%2Eb" gives "a.b".
     */
    public static String decode(String text) {
        return Uri.decode(text);
    }

    /** The charset name in its standard spelling ("utf8" gives "UTF-8"), or null when Java does not know it. */
    public static String normalizeCharset(String charset) {
        try {
            return java.nio.charset.Charset.forName(charset).name();
        } catch (Exception e) {
            return null;
        }
    }
}
