/*
 * Runnable that asks the JS engine behind an executor for stack traces and delivers them through a
 * JSStackTraceCallback. run dispatches on the executor's type to the matching static
 * requestStackTraces, passing the context id and timestamp unchanged. A null or unlisted type
 * sends no request, though the method exit is still recorded.
 */
package krn.jstrace;

import com.facebook.react.bridge.JSStackTraceCallback;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.v8.liteexecutor.V8LiteExecutor;
import com.facebook.v8.newexecutor.NewV8Executor;
import com.facebook.v8.reactexecutor.V8Executor;
import com.facebook.v8.rnexecutor.V8RnExecutor;
import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class StackTraceCallTask implements Runnable {
   public final JavaScriptExecutor executor;
   public final long contextId;
   public final long timestamp;
   public final JSStackTraceCallback callback;

   @Override
   public final void run() {
      JavaScriptExecutor executor = this.executor;
      long contextId = this.contextId;
      long timestamp = this.timestamp;
      JSStackTraceCallback callback = this.callback;
      // The patch hook is consulted only when isSupport2 reports support. Without support the body
      // always runs; with it, the body runs only if the hook does not handle the call.
      if (!PatchProxy.isSupport2(TraceFormat.class, "7")
              || !PatchProxy.applyVoidFourRefsWithListener(executor, contextId, timestamp, callback, null, TraceFormat.class, "7")) {
         // A null callback throws here, before any engine is asked.
         Intrinsics.checkNotNullParameter(callback, "$callback");
         JavaScriptExecutor.Type type;
         if ((type = executor.getType()) != null) {
            switch(type) {
            case V8:
               V8Executor.requestStackTraces(contextId, timestamp, callback);
               break;
            case V8_LITE:
               V8LiteExecutor.requestStackTraces(contextId, timestamp, callback);
               break;
            case V8_RN:
               V8RnExecutor.requestStackTraces(contextId, timestamp, callback);
               break;
            case NEW_V8:
               NewV8Executor.requestStackTraces(contextId, timestamp, callback);
            }
         }

         PatchProxy.onMethodExit(TraceFormat.class, "7");
      }
   }

   public StackTraceCallTask(JavaScriptExecutor executor, long contextId, long timestamp, JSStackTraceCallback callback) {
      this.executor = executor;
      this.contextId = contextId;
      this.timestamp = timestamp;
      this.callback = callback;
   }
}
