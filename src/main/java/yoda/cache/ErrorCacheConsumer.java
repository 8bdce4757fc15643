/*
 * On an error from the cache-loading stream, ends the injection phase through
 * CacheManager.finishInjection with the stored web view and handler. WebResponseCacheConsumer does
 * the same on the success path, so injection finishes either way.
 */
package yoda.cache;

import com.kwai.robust.PatchProxy;
import com.kwai.yoda.bridge.YodaBaseWebView;

import app.hybrid.InterceptRequest;
import io.reactivex.functions.Consumer;

public final class ErrorCacheConsumer<T> implements Consumer {
    public final CacheRequestHandler handler;
    public final InterceptRequest request;
    public final String url;
    public final YodaBaseWebView webView;

    public ErrorCacheConsumer(CacheRequestHandler cacheRequestHandler, String requestUrl, YodaBaseWebView yodaBaseWebView, InterceptRequest interceptRequest) {
        this.handler = cacheRequestHandler;
        this.url = requestUrl;
        this.webView = yodaBaseWebView;
        this.request = interceptRequest;
    }

    @Override
    public void accept(Object obj) {
        // The cast requires the emitted item to be a Throwable; a patch that handles the call
        // returns early and skips both the cleanup and the exit hook.
        if (PatchProxy.applyVoidOneRefsWithListener((Throwable) obj, this, ErrorCacheConsumer.class, "1")) {
            return;
        }
        CacheManager.INSTANCE.finishInjection(this.webView, this.handler);
        PatchProxy.onMethodExit(ErrorCacheConsumer.class, "1");
    }
}
