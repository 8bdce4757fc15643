/*
 * OkHttp interceptor that gzip-compresses outgoing request bodies. Requests without a body pass
 * through unchanged. Otherwise the request is rebuilt with a Content-Encoding: gzip header and the
 * same method. Its new body is first compressed through GzipRequestBody and then written fully
 * into a Buffer held by BufferedRequestBody. The compressed bytes are therefore produced once,
 * here, before the request moves on down the chain.
 */
package com.kwai.kop.utils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.IOException;

import kotlin.Metadata;

import okio.Buffer;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class GzipInterceptor implements Interceptor {

  @Override
  @NotNull
  public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
    Object apply = PatchProxy.applyOneRefs(chain, this, GzipInterceptor.class, "1");
    if (apply != PatchProxyResult.class) {
      return (Response) apply;
    }
    Intrinsics.checkNotNullParameter(chain, "chain");
    Request request = chain.request();
    Intrinsics.checkNotNullExpressionValue(request, "chain.request()");
    // With nothing to compress, for example a plain GET, the original request goes on as is.
    if (request.body() == null) {
      Response proceed = chain.proceed(request);
      Intrinsics.checkNotNullExpressionValue(proceed, "chain.proceed(originalRequest)");
      return proceed;
    }
    // header replaces any existing Content-Encoding value instead of adding a second one.
    Request.Builder builder = request.newBuilder().header("Content-Encoding", "gzip");
    String method = request.method();
    RequestBody body = request.body();
    Intrinsics.checkNotNull(body);
    Intrinsics.checkNotNullExpressionValue(body, "originalRequest.body()!!");
    // Gzip the body, then buffer it so the compressed length is known up front.
    Object gzipApply = PatchProxy.applyOneRefs(body, this, GzipInterceptor.class, "3");
    RequestBody gzipBody;
    if (gzipApply != PatchProxyResult.class) {
      gzipBody = (RequestBody) gzipApply;
    } else {
      gzipBody = new GzipRequestBody(body);
    }
    Object bufferedApply = PatchProxy.applyOneRefs(gzipBody, this, GzipInterceptor.class, "2");
    RequestBody bufferedBody;
    if (bufferedApply != PatchProxyResult.class) {
      bufferedBody = (RequestBody) bufferedApply;
    } else {
      Buffer buffer = new Buffer();
      // Writing into the Buffer runs the whole compression at this point, so an IOException from
      // the original body is thrown out of intercept.
      gzipBody.writeTo(buffer);
      bufferedBody = new BufferedRequestBody(gzipBody, buffer);
    }
    Request build = builder.method(method, bufferedBody).build();
    Intrinsics.checkNotNullExpressionValue(build, "originalRequest.newBuild…ody()!!)))\n      .build()");
    Response proceed2 = chain.proceed(build);
    Intrinsics.checkNotNullExpressionValue(proceed2, "chain.proceed(compressedRequest)");
    return proceed2;
  }
}
