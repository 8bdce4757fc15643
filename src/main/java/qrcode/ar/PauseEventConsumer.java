/*
 * Stops AR spotting through the presenter when the fragment lifecycle emits PAUSE and ignores
 * every other event. QrArScanPresenter subscribes it after skipping the first lifecycle event.
 */
package qrcode.ar;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.functions.Consumer;

public final class PauseEventConsumer implements Consumer {
  public final QrArScanPresenter presenter;

  @Override
  public final void accept(final Object it) {
    if ((FragmentEvent) it == FragmentEvent.PAUSE) {
      this.presenter.stopSpot();
    }
  }

  public PauseEventConsumer(
      QrArScanPresenter qrArScanPresenter) {
    this.presenter = qrArScanPresenter;
  }
}
