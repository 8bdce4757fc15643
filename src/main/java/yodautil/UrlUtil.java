package yodautil;

import android.net.Uri;

/**
 * URL helpers of the web container.
 */
public final class UrlUtil {
    private UrlUtil() {
    }

    /** The url without its query and fragment ("https://h/a?x=1#t" gives "https://h/a"), so loads of one page compare equal. */
    public static String normalize(String url) {
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical() || uri.getAuthority() == null) {
            return url;
        }
        return uri.buildUpon().clearQuery().fragment(null).build().toString();
    }
}
