/*
 * Rx consumer that reports success with a null result to its bridge callback for each HomeEvent it
 * receives.
 */
package home;

import homeevent.HomeEvent;

public final class LLSuccessConsumer implements io.reactivex.functions.Consumer {
  public final bridge.BridgeCallback callback;

  public LLSuccessConsumer(bridge.BridgeCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void accept(Object t) {
    bridge.BridgeCallback bridgeCallback = this.callback;
    // Values that are not HomeEvent throw ClassCastException here, before onSuccess is called.
    HomeEvent homeEvent = (HomeEvent) t;
    bridgeCallback.onSuccess(null);
  }
}
