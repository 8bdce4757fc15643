/*
 * Runs a bridge synchronously on the calling thread, between InvokeTracer onStart and onEnd for
 * the same tracker. Choosing the context and handling exceptions are both delegated to
 * BridgeInvoker.BridgeHelper, so this class adds only the call order and its PatchProxy hooks.
 */
package app.bridge4;

import bridgecommon.Bridge;
import bridgecommon.BridgeCallback;
import bridgetrace.InvokeTracer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import tracker.BridgeContext;
import tracker.FmpTracker;

public final class DefaultBridgeInvoker implements BridgeInvoker {
   @Override
   public <T> void invoke(@NotNull FmpTracker bridgeContext, @NotNull Bridge<T> bridge, @NotNull String paramsStr, @Nullable BridgeCallback<T> callback) {
      // When PatchProxy reports that it handled the call, the bridge is not run and nothing is
      // traced.
      if (PatchProxy.applyVoidFourRefs(bridgeContext, bridge, paramsStr, callback, this, DefaultBridgeInvoker.class, "1")) {
         return;
      }

      Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
      Intrinsics.checkParameterIsNotNull(bridge, "bridge");
      Intrinsics.checkParameterIsNotNull(paramsStr, "paramsStr");
      InvokeTracer tracer = InvokeTracer.INSTANCE;
      tracer.onStart(bridgeContext);

      try {
         bridge.invoke(this.resolveContext(bridgeContext, bridge), paramsStr, callback);
      } catch (Exception exception) {
         // Every Exception the bridge throws, including a reflective InvocationTargetException,
         // goes to handleException; Errors are not caught here.
         this.handleException(exception, bridgeContext, paramsStr, callback);
      } finally {
         tracer = InvokeTracer.INSTANCE;
         // This sits in finally so that onEnd always pairs with onStart, even when handleException
         // rethrows the bridge's error.
         tracer.onEnd(bridgeContext);
      }

   }

   @Override
   @NotNull
   public <T> BridgeContext resolveContext(@NotNull FmpTracker bridgeContext, @NotNull Bridge<T> bridge) {
      Object result = PatchProxy.applyTwoRefs(bridgeContext, bridge, this, DefaultBridgeInvoker.class, "2");
      if (result != PatchProxyResult.class) {
         return (BridgeContext) result;
      }
      Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
      Intrinsics.checkParameterIsNotNull(bridge, "bridge");
      return BridgeHelper.resolveContext(this, bridgeContext, bridge);
   }

   @Override
   public <T> void handleException(@NotNull Exception e, @NotNull FmpTracker bridgeContext, @NotNull String paramsStr, @Nullable BridgeCallback<T> callback) {
      if (PatchProxy.applyVoidFourRefs(e, bridgeContext, paramsStr, callback, this, DefaultBridgeInvoker.class, "3")) {
         return;
      }

      Intrinsics.checkParameterIsNotNull(e, "e");
      Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
      Intrinsics.checkParameterIsNotNull(paramsStr, "paramsStr");
      BridgeHelper.handleException(this, e, bridgeContext, paramsStr, callback);
   }
}
