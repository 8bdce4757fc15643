/*
 * Hides the download presenter's loading indicator on any error from the stream it is subscribed
 * to, and does not inspect the throwable.
 */
package qrcode.ar;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer<Throwable> {
  @Override
  public final void accept(final Throwable it) {
    this.owner.dismissLoading();
  }

  public ErrorConsumer(final QRARDownloadResourcePresenter qRARDownloadResourcePresenter) {
    this.owner = qRARDownloadResourcePresenter;
  }

  public final QRARDownloadResourcePresenter owner;
}
