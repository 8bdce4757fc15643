/*
 * Exposes a named bridge function that forwards a call to BridgeInvoker by bridge and method name
 * and routes the outcome to optional callbacks. Success results go through BridgeResultRunnable
 * and failures through BridgeSuccessRunnable, both posted via FeatureUtil.
 */
package app.flywheel.bridge;

import android.os.Bundle;

import com.kwai.bridge.BridgeInvoker;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import runtime.Callback;
import runtime.Function2;
import runtime.FunctionContext;

import bridgeapi.BridgeCallback;

import util.FeatureUtil;

public class FlyWheelBridges {
  public static final Function2 invokeBridge = new Function2("flywheelInvokeBridge", 5) {
    @Override
    public Object invoke(FunctionContext context, Object[] args) {
      Callback success, error;
      // When PatchProxy returns anything other than PatchProxyResult.class, that value replaces
      // the whole call.
      Object result = PatchProxy.applyTwoRefs(context, args, this, getClass(), "1");
      if (result != PatchProxyResult.class)
        return result;
      if (!(args[0] instanceof String))
        throw new IllegalArgumentException("args0 must be string: " + args[0]);
      String bridgeName = (String) args[0];
      if (!(args[1] instanceof String))
        throw new IllegalArgumentException("args1 must be string: " + args[1]);
      String methodName = (String) args[1];
      // A missing or non-string payload defaults to an empty JSON object; e.g. args of ["a", "b",
      // 42, cb, null] send "{}" and have no error callback.
      String data = !(args[2] instanceof String) ? "{}" : (String) args[2];
      Callback successCallback = (args[3] instanceof Callback) ? (Callback) args[3] : null;
      success = successCallback;
      Callback errorCallback = (args[4] instanceof Callback) ? (Callback) args[4] : null;
      error = errorCallback;
      BridgeInvoker.invoke(null, bridgeName, methodName, data, new BridgeCallback<Object>() {
        @Override
        public void onSuccess(Object result) {
          if (PatchProxy.applyVoidOneRefs(result, this, getClass(), "1"))
            return;
          Callback callback = success;
          if (callback != null) {
            FeatureUtil.post(new BridgeResultRunnable(result, context, callback));
          }
        }

        @Override
        public void onError(int code, String message, Bundle data) {
          if (PatchProxy.applyVoidIntObjectObject(getClass(), "2", this, code, message, data))
            return;
          Callback callback = error;
          if (callback != null) {
            FeatureUtil.post(new BridgeSuccessRunnable(context, callback));
          }
        }
      });
      // Returns null at once; callers learn the outcome only through the callbacks.
      return null;
    }
  };
}
