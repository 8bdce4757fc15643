/*
 * Intercepts OkHttp calls. When the static enabled flag is set, it wraps each request in a custom
 * trace mark named after the request URL. When the flag is clear, requests pass straight through
 * the chain.
 */
package com.kwai.performance.fluency.trace.monitor;

import java.io.IOException;

import kotlin.Metadata;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class TraceInterceptor implements Interceptor {

    @NotNull
    public static final TraceInterceptor INSTANCE = new TraceInterceptor();

    /**
     * The flag is static and shared by every caller, and it is read on each request. Its default
     * of false means no marks are made.
     */
    public static boolean enabled;

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        new StringBuilder("intercept mIsEnable:").append(enabled).append(" url:").append(chain.request().url());
        if (!enabled) {
            // Disabled path: no marks are made, and the response is returned as received.
            Response proceed = chain.proceed(chain.request());
            // Throws if the chain returns null instead of a response.
            Intrinsics.checkNotNullExpressionValue(proceed, "{\n      chain.proceed(chain.request())\n    }");
            return proceed;
        }
        // The mark name is the request URL with the prefix KSOS_URL_ in front, so each URL gets a
        // distinct mark.
        String tag = Intrinsics.stringPlus("KSOS_URL_", chain.request().url());
        TraceMonitor.customMarkBegin(tag);
        // An IOException from proceed still propagates, after customMarkEnd has closed the begin
        // mark.
        Response proceed2;
        try {
            proceed2 = chain.proceed(chain.request());
        } finally {
            // Every begin mark is closed here, whether proceed returns or throws.
            TraceMonitor.customMarkEnd();
        }
        Intrinsics.checkNotNullExpressionValue(proceed2, "{\n      val tag = \"KSOS_URL_\" + chain.request().url()\n      TraceMonitor.customMarkBegin(tag)\n      val response = chain.proceed(chain.request())\n      TraceMonitor.customMarkEnd()\n      response\n    }");
        return proceed2;
    }
}
