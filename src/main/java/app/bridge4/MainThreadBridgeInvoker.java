/*
 * Runs a bridge on the Android main thread. The call is wrapped in a Runnable that traces with
 * InvokeTracer, resolves the context and sends exceptions through BridgeInvoker.BridgeHelper.
 * invoke runs that Runnable at once when it is already on the main looper; otherwise it posts the
 * Runnable to a Handler bound to the main looper, so callers on other threads return before the
 * bridge runs.
 */
package app.bridge4;

import android.os.Handler;
import android.os.Looper;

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

public final class MainThreadBridgeInvoker implements BridgeInvoker {
   /**
    * Assigned in the constructor after its PatchProxy check, and bound to the main looper; it is
    * used only to post work from other threads.
    */
   public Handler mainHandler;

   public MainThreadBridgeInvoker() {
      if (PatchProxy.applyVoid(this, MainThreadBridgeInvoker.class, "3")) {
         return;
      }

      this.mainHandler = new Handler(Looper.getMainLooper());
   }

   @Override
   public <T> void invoke(@NotNull FmpTracker bridgeContext, @NotNull Bridge<T> bridge, @NotNull String paramsStr, @Nullable BridgeCallback<T> callback) {
      if (PatchProxy.applyVoidFourRefs(bridgeContext, bridge, paramsStr, callback, this, MainThreadBridgeInvoker.class, "1")) {
         return;
      }

      Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
      Intrinsics.checkParameterIsNotNull(bridge, "bridge");
      Intrinsics.checkParameterIsNotNull(paramsStr, "paramsStr");
      // The Runnable captures the arguments, so the whole sequence, onStart and onEnd included,
      // runs on the main thread whether it runs inline or is posted.
      Runnable runnable = new Runnable() {
         @Override
         public final void run() {
            // Patch lookup is keyed by this runnable's own class
            if (PatchProxy.applyVoid(this, getClass(), "1")) {
               return;
            }

            InvokeTracer tracer = InvokeTracer.INSTANCE;
            tracer.onStart(bridgeContext);

            try {
               bridge.invoke(MainThreadBridgeInvoker.this.resolveContext(bridgeContext, bridge), paramsStr, callback);
            } catch (Exception exception) {
               MainThreadBridgeInvoker.this.handleException(exception, bridgeContext, paramsStr, callback);
            } finally {
               tracer = InvokeTracer.INSTANCE;
               tracer.onEnd(bridgeContext);
            }

         }
      };
      // PatchProxy is handed the built Runnable; if it reports that it handled it, the Runnable is
      // neither run nor posted.
      if (!PatchProxy.applyVoidOneRefs(runnable, this, MainThreadBridgeInvoker.class, "2")) {
         // Inline execution keeps the bridge's callbacks ahead of invoke returning; when the
         // Runnable is posted, any error that handleException rethrows surfaces in the main looper
         // instead of reaching the caller of invoke.
         if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            runnable.run();
         } else {
            this.mainHandler.post(runnable);
         }

      }
   }

   @Override
   @NotNull
   public <T> BridgeContext resolveContext(@NotNull FmpTracker bridgeContext, @NotNull Bridge<T> bridge) {
      Object result = PatchProxy.applyTwoRefs(bridgeContext, bridge, this, MainThreadBridgeInvoker.class, "4");
      if (result != PatchProxyResult.class) {
         return (BridgeContext) result;
      }
      Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
      Intrinsics.checkParameterIsNotNull(bridge, "bridge");
      return BridgeHelper.resolveContext(this, bridgeContext, bridge);
   }

   @Override
   public <T> void handleException(@NotNull Exception e, @NotNull FmpTracker bridgeContext, @NotNull String paramsStr, @Nullable BridgeCallback<T> callback) {
      if (PatchProxy.applyVoidFourRefs(e, bridgeContext, paramsStr, callback, this, MainThreadBridgeInvoker.class, "5")) {
         return;
      }

      Intrinsics.checkParameterIsNotNull(e, "e");
      Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
      Intrinsics.checkParameterIsNotNull(paramsStr, "paramsStr");
      BridgeHelper.handleException(this, e, bridgeContext, paramsStr, callback);
   }
}
