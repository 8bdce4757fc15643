package yoda.cache;

import app.hybrid.ProxyResponse;
import logging.Logger2;

/**
 * One proxied request's timings and outcome. A response is kept in CacheManager's memory cache
 * under the request's url; a fallback keeps nothing.
 */
public class ResultCallback {
    public final String url;
    public long startMillis;
    public long listenerMillis;
    public long endMillis;
    public int statusCode;
    public String reasonPhrase;

    public ResultCallback(String url) {
        this.url = url;
    }

    public void onSuccess(ProxyResponse response) {
        CacheManager.INSTANCE.putResponse(url, response);
    }

    public void onFallback(int reason) {
        Logger2.log("YodaXCache", "[YodaXCache]request fallback: " + url + ", reason: " + reason);
    }
}
