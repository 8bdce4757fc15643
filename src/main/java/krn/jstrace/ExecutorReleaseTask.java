/*
 * Runnable that frees a native sampler handle on the JS engine that owns it. run chooses the
 * executor class from getType and calls its static releaseSampler with the stored handle. A null
 * type, or any type other than the four listed, frees nothing.
 */
package krn.jstrace;

import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.v8.liteexecutor.V8LiteExecutor;
import com.facebook.v8.newexecutor.NewV8Executor;
import com.facebook.v8.reactexecutor.V8Executor;
import com.facebook.v8.rnexecutor.V8RnExecutor;
import com.kwai.robust.PatchProxy;

public final class ExecutorReleaseTask implements Runnable {
   public final JavaScriptExecutor executor;
   public final long handle;

   @Override
   public final void run() {
      Class<TraceFormat> patchClass = TraceFormat.class;
      JavaScriptExecutor executor = this.executor;
      long handle = this.handle;
      // When the patch hook registered under TraceFormat handles the call, the release is skipped
      // and onMethodExit is not recorded.
      if (!PatchProxy.applyVoidObjectLongWithListener(patchClass, "8", null, executor, handle)) {
         JavaScriptExecutor.Type type;
         if ((type = executor.getType()) != null) {
            switch(type) {
            case V8:
               V8Executor.releaseSampler(handle);
               break;
            case V8_LITE:
               V8LiteExecutor.releaseSampler(handle);
               break;
            case V8_RN:
               V8RnExecutor.releaseSampler(handle);
               break;
            case NEW_V8:
               NewV8Executor.releaseSampler(handle);
            }
         }

         PatchProxy.onMethodExit(TraceFormat.class, "8");
      }
   }

   public ExecutorReleaseTask(JavaScriptExecutor executor, long handle) {
      this.executor = executor;
      this.handle = handle;
   }
}
