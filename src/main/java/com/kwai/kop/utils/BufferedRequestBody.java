package com.kwai.kop.utils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.IOException;

import mr3.f_2;
import mr3.g_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import so3.l0_2;

/**
 * Replays bytes already written into a buffer, reporting the wrapped body's content type.
 */
public final class BufferedRequestBody extends RequestBody {
  public final RequestBody body;

  public final f_2 buffer;

  public BufferedRequestBody(@NotNull RequestBody body, @NotNull f_2 buffer) {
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
    // The length comes from the buffer, not the wrapped body, so a body reporting -1 still gets a
    // concrete value.
    return this.buffer.t();
  }

  @Override
  public void writeTo(@NotNull g_2 sink) throws IOException {
    if (PatchProxy.applyVoidOneRefs(sink, this, BufferedRequestBody.class, "3")) {
      return;
    }
    l0_2.p(sink, "sink");
    // Only the buffer is written, and the wrapped body is never written again here.
    sink.d1(this.buffer.E());
  }
}
