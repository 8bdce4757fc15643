/*
 * Carries out a bridge call in three steps: invoke runs a Bridge with a parameter string and an
 * optional callback, resolveContext picks the context object the bridge receives, and
 * handleException turns a thrown exception into a callback failure, an error report or a rethrow.
 * BridgeHelper holds static bodies for the last two steps, and implementations delegate to them,
 * passing themselves as $this. Each helper first offers the call to PatchProxy and returns early
 * when PatchProxy handles it, then rejects null arguments.
 */
package app.bridge4;

import bridgecommon.Bridge;
import bridgecommon.BridgeCallback;
import bridgecommon.RawContextBridge;
import bridgecommon.TrackerBridge;
import bridgeconfig.InvokeConfig;
import bridgeerror.ErrorReporter;

import com.kwai.bridge.exception.BridgeInvokeException;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.reflect.InvocationTargetException;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import tracker.BridgeContext;
import tracker.FmpTracker;

@Metadata
public interface BridgeInvoker {
   <T> void invoke(@NotNull FmpTracker bridgeContext, @NotNull Bridge<T> bridge, @NotNull String paramsStr, @Nullable BridgeCallback<T> callback);

   @NotNull
   <T> BridgeContext resolveContext(@NotNull FmpTracker bridgeContext, @NotNull Bridge<T> bridge);

   <T> void handleException(@NotNull Exception e, @NotNull FmpTracker bridgeContext, @NotNull String paramsStr, @Nullable BridgeCallback<T> callback);

   public static final class BridgeHelper {

      @NotNull
      public static <T> BridgeContext resolveContext(BridgeInvoker $this, @NotNull FmpTracker bridgeContext, @NotNull Bridge<T> bridge) {
         // Any result other than the PatchProxyResult.class sentinel is returned as is, and the
         // normal selection is skipped.
         Object result = PatchProxy.applyThreeRefs($this, bridgeContext, bridge, null, BridgeInvoker.BridgeHelper.class, "1");
         if (result != PatchProxyResult.class) {
            return (BridgeContext) result;
         }
         // Every other bridge kind receives the tracker's getBridgeContext() instead of the
         // tracker.
         Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
         Intrinsics.checkParameterIsNotNull(bridge, "bridge");
         // These bridge kinds take the tracker itself as their context
         return !(bridge instanceof TrackerBridge) && !(bridge instanceof RawContextBridge) ? bridgeContext.getBridgeContext() : bridgeContext;
      }

      public static <T> void handleException(BridgeInvoker $this, @NotNull Exception e, @NotNull FmpTracker bridgeContext, @NotNull String paramsStr, @Nullable BridgeCallback<T> callback) {
         if (PatchProxy.isSupport(BridgeInvoker.BridgeHelper.class)
                 && PatchProxy.applyVoid(new Object[]{$this, e, bridgeContext, paramsStr, callback}, null, BridgeInvoker.BridgeHelper.class, "2")) {
            return;
         }
         Intrinsics.checkParameterIsNotNull(e, "e");
         Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
         Intrinsics.checkParameterIsNotNull(paramsStr, "paramsStr");
         // Reflective bridges arrive wrapped in InvocationTargetException, so the wrapper is
         // removed first; the type checks and the error message then see the bridge's own
         // exception.
         Throwable originException = e instanceof InvocationTargetException ? ((InvocationTargetException) e).getTargetException() : e;
         // A BridgeInvokeException passes its code, message and extra straight to the callback and
         // is not reported; with a null callback it is dropped.
         if (originException instanceof BridgeInvokeException) {
            if (callback != null) {
               BridgeInvokeException invokeException = (BridgeInvokeException) originException;
               callback.onFailure(invokeException.getErrorCode(), invokeException.getErrorMessage(), invokeException.getExtra());
            }
         } else {
            // A null config counts as catching, so the error is reported rather than rethrown.
            InvokeConfig config = bridgeContext.config;
            if (config != null && !config.catchError) {
               Intrinsics.checkExpressionValueIsNotNull(originException, "originException");
               // Typed as RuntimeException, this call lets the original throwable, checked or not,
               // leave handleException; the throw keyword only satisfies flow analysis.
               throw BridgeInvoker.BridgeHelper.<RuntimeException>sneakyThrow(originException);
            }
            // Other errors are reported with code 300; e.g. IllegalStateException("x") on
            // namespace ui, command toast, params {} gives "invoke error ui.toast with paramsStr:
            // {} errorMsg: x".
            boolean reported = ErrorReporter.INSTANCE.report(bridgeContext, 300,
                    new RuntimeException("invoke error " + bridgeContext.getNamespace() + "." + bridgeContext.getCommand() + " with paramsStr: " + paramsStr
                            + " errorMsg: " + originException.getMessage(), originException));
            // The callback hears of the failure only when report returns true.
            if (reported && callback != null) {
               callback.onFailure(300, null, null);
            }
         }
      }

      // Rethrows any Throwable unchanged without declaring it
      @SuppressWarnings("unchecked")
      private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
         throw (E) thrown;
      }
   }
}
