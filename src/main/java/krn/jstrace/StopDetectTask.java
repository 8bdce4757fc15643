/*
 * Runnable that ends detection for a provider. It clears the stack baseline, notifies the pending
 * handle and logs the stop, unless the patch hook handles the call.
 */
package krn.jstrace;

import com.kwai.robust.PatchProxy;

import logging.KrnLogger;

import kotlin.jvm.internal.Intrinsics;

public final class StopDetectTask implements Runnable {
   public final JsTraceProvider owner;

   @Override
   public final void run() {
      JsTraceProvider owner = this.owner;
      if (!PatchProxy.applyVoidOneRefsWithListener(owner, null, JsTraceProvider.class, "13")) {
         Intrinsics.checkNotNullParameter(owner, "this$0");
         // Passing null resets lastStacks, and when a session with a collectCallback exists it
         // also emits an end line for every frame of the last snapshot.
         owner.updateStacks(null);
         TraceHandle handle = owner.pendingSession;
         if (handle != null) {
            ResultCallback callback;
            if ((callback = handle.getCallback()) != null) {
               callback.onResult(true, "stop success");
            }
         }

         StringBuilder builder = new StringBuilder().append("stopDetect for ");
         TraceHandle current = owner.pendingSession;
         // pendingSession is read again here, so a null handle logs a null payload.
         KrnLogger.log("KrnJsTraceProvider",
                 builder.append(current != null ? current.getPayload() : null).append(" success").toString(), null);
         PatchProxy.onMethodExit(JsTraceProvider.class, "13");
      }
   }

   public StopDetectTask(JsTraceProvider owner) {
      this.owner = owner;
   }
}
