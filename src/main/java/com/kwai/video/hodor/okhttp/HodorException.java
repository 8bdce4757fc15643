package com.kwai.video.hodor.okhttp;

import java.io.IOException;

/** A failed or cancelled request through the engine, as OkHttp's callers expect it. */
public class HodorException extends IOException {
  public HodorException(String message, Throwable cause) {
    super(message, cause);
  }
}
