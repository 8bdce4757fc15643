package yoda.cache;

import androidx.collection.LruCache;

import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.List;

import app.hybrid.InterceptRequest;
import app.hybrid.MatchedResult;
import app.hybrid.ProxyResponse;
import app.hybrid.bridge.YodaWebViewHolder;
import app.util.function.ValueSupplier;
import callback.RequestListener;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import logging.Logger2;
import web.offline.OfflineResourceMatcher;
import yoda.sessionreport.SessionPageInfo;

/**
 * The web container's request cache: proxies GET requests for the web view, keeps successful
 * responses and the prefetched results injected for a page in one memory cache (PerformanceOptManager's
 * LRU of 32), and finds offline-package matchers for url lists.
 */
public final class CacheManager {
    public static final CacheManager INSTANCE = new CacheManager();

    /** Parses the proxied responses' bodies; it is bound to no web view. */
    public static final YodaWebViewHolder holder = new YodaWebViewHolder(null);

    /** Page infos prepared by debug tasks, the latest first; a load takes the one of its url. */
    public static final java.util.Deque<SessionPageInfo> debugPrepareTasks = new java.util.concurrent.ConcurrentLinkedDeque<>();

    /** The page urls (normalized) loaded so far. */
    private final java.util.Set<String> loadedUrls = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private CacheManager() {
    }

    public java.util.Set<String> getLoadedUrls() {
        return loadedUrls;
    }

    /** Gets the page's offline packages ready before it loads: the web view takes them as its hyIds. */
    public void preConnect(YodaBaseWebView webView, List<String> hyIds) {
        Logger2.log("YodaXCache", "[YodaXCache]preConnect " + hyIds);
        webView.updateHyIds(hyIds);
    }

    /** Notes on the page's session where its cached response came from. */
    public void notifyCacheHit(YodaBaseWebView webView, CacheRequestHandler handler) {
        webView.getSessionPageInfoModule().setCacheSource(handler.getGroup());
        Logger2.log("YodaXCache", "[YodaXCache]cache hit: " + handler.getGroup());
    }

    @SuppressWarnings("unchecked")
    private static LruCache<String, Object> memoryCache() {
        return (LruCache<String, Object>) PerformanceOptManager.lruCacheLazy.getValue();
    }

    /**
     * Proxies one request off the main thread. A 2xx response reaches callback.onSuccess and is
     * cached under callback.url; any failure, or a request that is not proxied, reaches
     * callback.onFallback(0).
     */
    public Disposable proxyRequest(String requestId, InterceptRequest request, RequestListener listener, ResultCallback callback) {
        return Single.fromCallable(new WebResourceRequestTask<Object>(requestId, callback, listener, request))
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestFinishConsumer<>(requestId, callback), new ErrorFallbackConsumer<>(callback));
    }

    void putResponse(String url, ProxyResponse response) {
        if (url != null && response != null) {
            memoryCache().put(url, response);
        }
    }

    /** Drops every response and result kept in memory. */
    public void clearMemoryCache() {
        memoryCache().evictAll();
    }

    /** The response or prefetched result cached for the url, or null. */
    public Object getCached(String url) {
        return url == null ? null : memoryCache().get(url);
    }

    /** Hands a prepared result to its page: queued while the page is not shown, else injected. */
    public void handleMatchResult(MatchedResult result, SessionPageInfo pageInfo) {
        new ResourcePrepareConsumer<>(new KrnBuildConfig(pageInfo)).accept(result);
    }

    /** Caches a prepared result under each url it is to be injected for. */
    public void injectResource(MatchedResult result, SessionPageInfo pageInfo) {
        String[] urls = result.getNeedInjectUrls();
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            memoryCache().put(url, result);
        }
    }

    public void finishInjection(YodaBaseWebView webView, CacheRequestHandler handler) {
        Logger2.log("YodaXCache", "[YodaXCache]finish injection");
    }

    /** A matcher over the given offline package (hyId), or over the given list of ids. */
    public OfflineResourceMatcher findMatcher(String hyId, final List<String> hyIds) {
        if (hyId != null) {
            return new OfflineResourceMatcher(hyId);
        }
        return new OfflineResourceMatcher(new ValueSupplier<List<String>>() {
            @Override
            public List<String> get() {
                return hyIds;
            }
        });
    }
}
