/*
 * Receives the proxied response when a tagged request completes, logs the tag at debug level, and
 * forwards a non-null response to the callback's onSuccess.
 */
package yoda.cache;

import com.kwai.robust.PatchProxy;

import app.hybrid.ProxyResponse;
import io.reactivex.functions.Consumer;
import logging.Logger2;

public final class RequestFinishConsumer<T> implements Consumer {
    public final ResultCallback callback;
    public final String tag;

    public RequestFinishConsumer(String requestTag, ResultCallback resultCallback) {
        this.tag = requestTag;
        this.callback = resultCallback;
    }

    @Override
    public void accept(Object obj) {
        ProxyResponse proxyResponse = (ProxyResponse) obj;
        if (PatchProxy.applyVoidOneRefs(proxyResponse, this, RequestFinishConsumer.class, "1")) {
            return;
        }
        Logger2.debug("YodaXCache", "[YodaXCache]request finish: " + this.tag);
        // A null response is logged but not forwarded, so the callback hears nothing in that case.
        if (proxyResponse != null) {
            this.callback.onSuccess(proxyResponse);
        }
    }
}
