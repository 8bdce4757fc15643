/*
 * Maps each Boolean onto the loading indicator: true shows it and false dismisses it. A null value
 * would throw when it is unboxed at the if.
 */
package qrcode.ar;

import io.reactivex.functions.Consumer;

public final class ToggleConsumer implements Consumer<Boolean> {

  @Override
  public final void accept(final Boolean it) {
    QRARDownloadResourcePresenter qrardownloadresourcepresenter = this.owner;
    if (it) {
      qrardownloadresourcepresenter.showLoading();
    } else {
      qrardownloadresourcepresenter.dismissLoading();
    }
  }

  public ToggleConsumer(final QRARDownloadResourcePresenter qRARDownloadResourcePresenter) {
    this.owner = qRARDownloadResourcePresenter;
  }

  public final QRARDownloadResourcePresenter owner;
}
