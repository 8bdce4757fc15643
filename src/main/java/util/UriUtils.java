package util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.Collections;
import java.util.Set;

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

    public static Uri fromFile(File file) {
        return Uri.fromFile(file);
    }

    /** The query's parameter names, none for an opaque uri. */
    public static Set<String> getQueryParameterNames(Uri uri) {
        try {
            return uri.getQueryParameterNames();
        } catch (UnsupportedOperationException e) {
            return Collections.emptySet();
        }
    }
}
