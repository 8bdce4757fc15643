package parser;

import android.net.Uri;

/** The route key of a page link: its scheme, host and path, without the query. */
public final class UriRouteParser {

    private UriRouteParser() {
    }

    public static String parse(Uri uri) {
        if (uri == null || uri.getScheme() == null) {
            return null;
        }
        String path = uri.getPath();
        return uri.getScheme() + "://" + (uri.getHost() == null ? "" : uri.getHost()) + (path == null ? "" : path);
    }
}
