/*
 * Passes each show-state flag to the activity view presenter first and then forwards the same
 * value to the host delegate's zoom status subject.
 */
package qrcode.ar;

import io.reactivex.functions.Consumer;

public final class ShowStateConsumer implements Consumer<Boolean> {

  @Override
  public final void accept(final Boolean it) {
    final ArActivityViewPresenter owner = this.presenter;
    owner.setShowState(it);
    owner.qrcodeManagerDelegate.getZoomStatus().onNext(it);
  }

  public ShowStateConsumer(final ArActivityViewPresenter arActivityViewPresenter) {
    this.presenter = arActivityViewPresenter;
  }

  public final ArActivityViewPresenter presenter;
}
