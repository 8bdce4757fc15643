package util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Null-safe helpers over {@link Uri}.
 */
public final class UriUtils {
    private UriUtils() {}

    /** The parsed URI, or null for empty text. */
    public static Uri parseUri(String url) {
        return TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }

    /** A query parameter of a hierarchical URI, or null when absent or unreadable. */
    public static String getQueryParameter(Uri uri, String key) {
        try {
            return uri.getQueryParameter(key);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}
