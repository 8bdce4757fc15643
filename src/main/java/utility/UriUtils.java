package utility;

import android.net.Uri;

public class UriUtils {
    public static Uri parseUri(String url) {
        return Uri.parse(url == null ? "" : url);
    }

    /**
     * Null when the uri has no such parameter or can't carry a query.
     */
    public static String getQueryParameter(Uri uri, String key) {
        try {
            return uri.getQueryParameter(key);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}
