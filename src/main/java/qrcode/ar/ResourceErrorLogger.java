/*
 * A single shared instance logs a subscription error at info level. The message follows the fixed
 * text with no separator, and a null message appears as "null".
 */
package qrcode.ar;

import io.reactivex.functions.Consumer;

import logging.AppLog;

public final class ResourceErrorLogger implements Consumer<Throwable> {
  public static final ResourceErrorLogger INSTANCE = new ResourceErrorLogger();

  @Override
  public final void accept(Throwable it) {
    StringBuilder sb = new StringBuilder();
    sb.append("mARResourceConfig subscribed error");
    sb.append(it.getMessage());
    AppLog.info("QRARDownloadResourcePresenter", sb.toString());
  }
}
