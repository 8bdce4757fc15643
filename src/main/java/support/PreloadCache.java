package support;

import android.net.Uri;
import android.util.LruCache;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;

/** Cache keys of CDN media: one key per media path, whichever CDN host serves it. */
public final class PreloadCache {
    /** URL to the cache key built for it. */
    public static final LruCache<String, String> cache = new LruCache<>(64);

    private PreloadCache() {
    }

    public static boolean hasCdnUrls(List<String> cdnUrls) {
        return cdnUrls != null && !cdnUrls.isEmpty();
    }

    /** The MD5 of the URL's path, so that the same file on two CDNs shares a key; null for no URL. */
    public static String buildCacheKey(String url) {
        if (url == null) {
            return null;
        }
        String path = Uri.parse(url).getPath();
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((path == null ? url : path).getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return null;
        }
    }
}
