/*
 * Answers any error by calling onSoDownloadChecked(false) on the download presenter, and drops the
 * throwable itself without logging it.
 */
package qrcode.ar;

import io.reactivex.functions.Consumer;

public final class ErrorResetConsumer implements Consumer<Throwable> {
  @Override
  public final void accept(final Throwable it) {
    this.owner.onSoDownloadChecked(false);
  }

  public ErrorResetConsumer(final QRARDownloadResourcePresenter qRARDownloadResourcePresenter) {
    this.owner = qRARDownloadResourcePresenter;
  }

  public final QRARDownloadResourcePresenter owner;
}
