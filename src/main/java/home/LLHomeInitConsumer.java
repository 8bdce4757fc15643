/*
 * Rx consumer that, for whatever value it receives, completes the bridge callback through
 * initHelper.finishWithNull; the value itself is never read.
 */
package home;

import com.kwai.llmerchant.home.init.LLHomeBridgeModuleImpl;

public final class LLHomeInitConsumer implements io.reactivex.functions.Consumer {
  public final LLHomeBridgeModuleImpl initHelper;
  public final bridge.BridgeCallback callback;

  public LLHomeInitConsumer(LLHomeBridgeModuleImpl loginKrnHelper, bridge.BridgeCallback callback) {
    this.initHelper = loginKrnHelper;
    this.callback = callback;
  }

  @Override
  public final void accept(Object t) {
    this.initHelper.finishWithNull(this.callback);
  }
}
