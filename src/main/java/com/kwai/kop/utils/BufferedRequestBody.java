/*
 * Request body whose bytes are already held in an Okio Buffer, so its length is known before
 * sending. The wrapped body supplies only the content type; the length and the written bytes both
 * come from the buffer.
 */
package com.kwai.kop.utils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class BufferedRequestBody extends RequestBody {
  public final RequestBody body;

  public final Buffer buffer;

  public BufferedRequestBody(@NotNull RequestBody body, @NotNull Buffer buffer) {
    this.body = body;
    this.buffer = buffer;
  }

  @Override
  @Nullable
  public MediaType contentType() {
    Object apply = PatchProxy.apply(this, BufferedRequestBody.class, "1");
    if (apply != PatchProxyResult.class) {
      return (MediaType) apply;
    }
    return this.body.contentType();
  }

  @Override
  public long contentLength() {
    Object apply = PatchProxy.apply(this, BufferedRequestBody.class, "2");
    if (apply != PatchProxyResult.class) {
      return ((Number) apply).longValue();
    }
    // Reports the exact buffered size, e.g. 512 for a 512-byte buffer, rather than the wrapped
    // body's own length.
    return this.buffer.size();
  }

  @Override
  public void writeTo(@NotNull BufferedSink sink) throws IOException {
    if (PatchProxy.applyVoidOneRefs(sink, this, BufferedRequestBody.class, "3")) {
      return;
    }
    Intrinsics.checkNotNullParameter(sink, "sink");
    // snapshot copies the bytes without consuming the buffer, so a second write sends the same
    // bytes again.
    sink.write(this.buffer.snapshot());
  }
}
