package utils;

import android.net.Uri;

import java.util.Collections;
import java.util.Set;

/**
 * Query parameters of a URI, without throwing on opaque URIs.
 */
public final class UriUtils2 {
    private UriUtils2() {
    }

    public static String getQueryParameter(Uri uri, String key) {
        try {
            return uri.getQueryParameter(key);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    public static String getQueryParameter(Uri uri, String key, String defaultValue) {
        String value = getQueryParameter(uri, key);
        return value != null ? value : defaultValue;
    }

    public static Set<String> getQueryParameterNames(Uri uri) {
        try {
            return uri.getQueryParameterNames();
        } catch (UnsupportedOperationException e) {
            return Collections.emptySet();
        }
    }

    /** The parsed URI, or null for a null or empty string. */
    public static Uri parse(String url) {
        return url == null || url.isEmpty() ? null : Uri.parse(url);
    }
}
