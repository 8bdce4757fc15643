/*
 * Wraps an OkHttp ResponseBody so that its source is handed out inside a CoronaProxyBufferedSource
 * labelled with the result URL, while length and media type come from the wrapped body. The
 * wrapped body may be null, and then each method returns a default instead of failing. Each method
 * first asks PatchProxy for a replacement and uses it unless the PatchProxyResult.class sentinel
 * comes back.
 */
package app.corona.proxy;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Response body that forwards to an optional wrapped body and exposes its source
 * through a {@link CoronaProxyBufferedSource} tagged with the result URL.
 */
public final class CoronaProxyResponseBody extends ResponseBody {
    @NotNull
    public final HttpUrl url;
    /**
     * May be null, so every method checks it before use.
     */
    @Nullable
    public final ResponseBody body;

    public CoronaProxyResponseBody(@NotNull HttpUrl resultUrl, @Nullable ResponseBody body) {
        Intrinsics.checkNotNullParameter(resultUrl, "resultUrl");
        this.url = resultUrl;
        this.body = body;
    }

    @Override
    public long contentLength() {
        Object apply = PatchProxy.apply(this, CoronaProxyResponseBody.class, "2");
        // Without a body the length is 0, not the -1 OkHttp uses for an unknown length.
        return apply != PatchProxyResult.class ? ((Number) apply).longValue() : this.body != null ? this.body.contentLength() : 0L;
    }

    @Override
    @Nullable
    public MediaType contentType() {
        Object apply = PatchProxy.apply(this, CoronaProxyResponseBody.class, "1");
        return apply != PatchProxyResult.class ? (MediaType) apply : this.body != null ? this.body.contentType() : null;
    }

    @Override
    @Nullable
    public BufferedSource source() {
        Object apply = PatchProxy.apply(this, CoronaProxyResponseBody.class, "3");
        if (apply != PatchProxyResult.class) {
            return (BufferedSource) apply;
        }
        // Each call builds a new wrapper around whatever body.source() returns, and the expression
        // check fails fast if that value is null.
        if (this.body != null) {
            HttpUrl resultUrl = this.url;
            BufferedSource source = this.body.source();
            Intrinsics.checkNotNullExpressionValue(source, "source(...)");
            return new CoronaProxyBufferedSource(resultUrl, source);
        }
        return null;
    }
}
