/*
 * Request body that passes a wrapped body through gzip compression as it is written, keeping the
 * wrapped body's content type.
 */
package com.kwai.kop.utils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.IOException;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;
import okio.Sink;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class GzipRequestBody extends RequestBody {
  public final RequestBody body;

  public GzipRequestBody(RequestBody body) {
    this.body = body;
  }

  @Override
  @Nullable
  public MediaType contentType() {
    Object apply = PatchProxy.apply(this, GzipRequestBody.class, "1");
    if (apply != PatchProxyResult.class) {
      return (MediaType) apply;
    }
    return this.body.contentType();
  }

  @Override
  public long contentLength() {
    // The compressed size is not known until the bytes are written, so -1 marks the length as
    // unknown.
    return -1L;
  }

  @Override
  public void writeTo(@Nullable BufferedSink sink) throws IOException {
    if (PatchProxy.applyVoidOneRefs(sink, this, GzipRequestBody.class, "2")) {
      return;
    }
    // Bytes written to bufferedSink are compressed before they reach sink. Closing it finishes the
    // gzip stream with its trailer and also closes sink.
    BufferedSink bufferedSink = Okio.buffer(new GzipSink(sink));
    Intrinsics.checkNotNullExpressionValue(bufferedSink, "Okio.buffer(GzipSink(sink))");
    // The wrapping sink is closed right after the write, and also if writeTo throws.
    try {
      this.body.writeTo(bufferedSink);
    } finally {
      ((Sink) bufferedSink).close();
    }
  }
}
