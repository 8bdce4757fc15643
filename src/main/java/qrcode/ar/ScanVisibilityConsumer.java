/*
 * Pushes TRUE to cameraReady when the page becomes visible, so ArStartConsumer can start spotting,
 * and stops spotting when the page is hidden.
 */
package qrcode.ar;

import io.reactivex.functions.Consumer;

public final class ScanVisibilityConsumer implements Consumer {
  public final QrArScanPresenter presenter;

  @Override
  public final void accept(final Object it) {
    if ((Boolean) it) {
      this.presenter.context.cameraReady.onNext(Boolean.TRUE);
    } else {
      this.presenter.stopSpot();
    }
  }

  public ScanVisibilityConsumer(
      QrArScanPresenter qrArScanPresenter) {
    this.presenter = qrArScanPresenter;
  }
}
