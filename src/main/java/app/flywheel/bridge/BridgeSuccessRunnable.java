/*
 * Calls a Callback under the name bridgeSuccessCallback with a new context built from the given
 * one, without setting a result; FlyWheelBridges posts it when a bridge call fails.
 */
package app.flywheel.bridge;

import runtime.Callback;
import runtime.FunctionContext;

public final class BridgeSuccessRunnable implements Runnable {
  public final FunctionContext bridge;
  public final Callback callback;

  @Override
  public final void run() {
    Callback callback = this.callback;
    FunctionContext resultContext = new FunctionContext.Builder(bridge).build();
    callback.onResult(resultContext, "bridgeSuccessCallback");
  }

  public BridgeSuccessRunnable(FunctionContext bridge, Callback callback) {
    this.bridge = bridge;
    this.callback = callback;
  }
}
