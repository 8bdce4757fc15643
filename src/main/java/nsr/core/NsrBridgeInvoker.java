/*
 * Forwards bridge calls made from NSR-rendered content to BridgeDispatcher. It uses a bridge
 * runtime built from the root view's container and the launch bridge parameters. The NSR common
 * config must be set on KrnManager before handle runs. Dispatch failures are only logged, whether
 * thrown or reported through the callback. Success results are dropped, so the caller never learns
 * the outcome.
 */
package nsr.core;

import android.content.Context;
import android.os.Bundle;

import com.kuaishou.krn.KrnManager;
import com.kuaishou.krn.widget.react.KrnReactRootView;
import com.kwai.bridge.BridgeDispatcher;
import com.kwai.robust.PatchProxy;

import callbacks.BridgeCallback;

import krnapi.ShareRuntimeHolder;

import krnlog.KrnLogger;

import rn.bridge.ActionHandler;

import org.jetbrains.annotations.Nullable;

public class NsrBridgeInvoker implements ActionHandler {

  public KrnReactRootView rootView;

  public NsrBridgeInvoker(KrnReactRootView rootView) {
    if (PatchProxy.applyVoidOneRefs(rootView, this, NsrBridgeInvoker.class, "1")) {
      return;
    }

    this.rootView = rootView;
  }

  @Override
  public void handle(Context context, String nsrUrl, String bridgeParams, String jsCallback) {
    if (PatchProxy.applyVoidFourRefs(context, nsrUrl, bridgeParams, jsCallback, this, NsrBridgeInvoker.class, "2")) {
      return;
    }

    ShareRuntimeHolder config = KrnManager.getInstance().getInstanceConfig()
        .getNsrCommonConfig();
    // This check sits outside the try, so the RuntimeException reaches the caller instead of being
    // logged.
    if (config == null) {
      throw new RuntimeException("KrnNsrCommonConfig must be set!");
    }
    try {
      // The root view needs a delegate with a page context and a launch model; a null anywhere in
      // this chain throws and ends in the catch below.
      BridgeDispatcher.dispatch(config.getBridgeRuntime(
          rootView.getKrnDelegate().getContainer(),
          rootView.getKrnDelegate().getPageContext().getLaunchModel().getBridgeParams()
      ), nsrUrl, bridgeParams, jsCallback, new BridgeCallback<Object>() {
        @Override
        public void onSuccess(@Nullable Object o) {

        }

        @Override
        public void onError(int code, @Nullable String message, @Nullable Bundle bundle) {
          if (PatchProxy.applyVoidIntObjectObject(getClass(), "1", this, code, message, bundle)) {
            return;
          }

          KrnLogger.error("KdsNsr", "KrnNsrBridge invoke Error: " + message, null);
        }
      });
    } catch (Exception e) {
      KrnLogger.error("KdsNsr", "KrnNsrBridge invoke Exception: " + e, null);
    }
  }
}
