/*
 * Hides the download presenter's loading indicator whenever a String arrives, and ignores the
 * content of the string.
 */
package qrcode.ar;

import io.reactivex.functions.Consumer;

public final class StopConsumer implements Consumer<String> {
  @Override
  public final void accept(final String it) {
    this.owner.dismissLoading();
  }

  public StopConsumer(final QRARDownloadResourcePresenter qRARDownloadResourcePresenter) {
    this.owner = qRARDownloadResourcePresenter;
  }

  public final QRARDownloadResourcePresenter owner;
}
