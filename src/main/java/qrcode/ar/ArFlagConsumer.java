/*
 * Logs scan action 9 through the presenter's reportScanResult for each item it receives, and
 * ignores the item's value.
 */
package qrcode.ar;

import io.reactivex.functions.Consumer;

public final class ArFlagConsumer implements Consumer {
  public final QrArScanPresenter presenter;

  @Override
  public final void accept(final Object it) {
    this.presenter.reportScanResult(9);
  }

  public ArFlagConsumer(
      QrArScanPresenter qrArScanPresenter) {
    this.presenter = qrArScanPresenter;
  }
}
