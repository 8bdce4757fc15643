/*
 * When a cached web response arrives, ends the injection phase by calling
 * CacheManager.finishInjection with the stored web view and handler. The response itself is only
 * cast so it can be passed to the patch hook.
 */
package yoda.cache;

import com.kuaishou.webkit.WebResourceResponse;
import com.kwai.robust.PatchProxy;
import com.kwai.yoda.bridge.YodaBaseWebView;

import app.hybrid.InterceptRequest;
import io.reactivex.functions.Consumer;

public final class WebResponseCacheConsumer<T> implements Consumer {
    public final CacheRequestHandler handler;
    public final InterceptRequest request;
    public final String url;
    public final YodaBaseWebView webView;

    public WebResponseCacheConsumer(CacheRequestHandler cacheRequestHandler, String requestUrl, YodaBaseWebView yodaBaseWebView, InterceptRequest interceptRequest) {
        this.handler = cacheRequestHandler;
        this.url = requestUrl;
        this.webView = yodaBaseWebView;
        this.request = interceptRequest;
    }

    @Override
    public void accept(Object obj) {
        if (PatchProxy.applyVoidOneRefsWithListener((WebResourceResponse) obj, this, WebResponseCacheConsumer.class, "1")) {
            return;
        }
        CacheManager.INSTANCE.finishInjection(this.webView, this.handler);
        // The exit hook runs only on the unpatched path, after injection has finished; an early
        // patched return skips both steps.
        PatchProxy.onMethodExit(WebResponseCacheConsumer.class, "1");
    }
}
