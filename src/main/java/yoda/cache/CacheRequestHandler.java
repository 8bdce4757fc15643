package yoda.cache;

import android.net.Uri;

import java.nio.charset.Charset;
import java.util.Map;

import app.hybrid.ProxyResponse;

/**
 * The cache entry that one injection into a web view works through; CacheManager.finishInjection
 * ends it. A handler of type 3 is a hit: it holds the cached response of a page url.
 */
public class CacheRequestHandler {
    /** A cached response was found. */
    public static final int TYPE_HIT = 3;
    /** Where the page cache lives: the memory cache of proxied responses (CacheManager). */
    public static final String cacheRoot = "memory";

    private final int type;
    private final String group;
    public String mimeType;
    public String encoding;
    public int statusCode;
    /** The reason phrase, percent-encoded. */
    public String encodedReason;
    public Map<String, String> headers;
    public byte[] body;

    public CacheRequestHandler(int type, String group) {
        this.type = type;
        this.group = group;
    }

    public int getType() {
        return type;
    }

    /** Which cache the response came from. */
    public String getGroup() {
        return group;
    }

    public static final class CacheResponseFactory {
        private CacheResponseFactory() {
        }

        /**
         * The handler for url's cached response in the memory cache (a hit), or null when none is
         * kept for it.
         */
        public static CacheRequestHandler create(String root, String url, Uri uri, WebConfig.ConfigEntry entry,
                boolean preload, int mask, Object marker) {
            Object cached = CacheManager.INSTANCE.getCached(url);
            if (!(cached instanceof ProxyResponse)) {
                return null;
            }
            ProxyResponse response = (ProxyResponse) cached;
            CacheRequestHandler handler = new CacheRequestHandler(TYPE_HIT, root);
            handler.mimeType = response.getMimeType();
            handler.encoding = response.getCharsetOrDefault();
            handler.statusCode = response.getStatusCode() > 0 ? response.getStatusCode() : 200;
            handler.encodedReason = response.getReasonPhrase() != null ? Uri.encode(response.getReasonPhrase()) : null;
            handler.headers = response.getResponseHeaders();
            handler.body = response.getData().getBytes(Charset.forName(handler.encoding));
            return handler;
        }
    }
}
