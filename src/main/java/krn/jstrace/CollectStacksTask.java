/*
 * Runnable that carries one stack snapshot to its JsTraceProvider so the update can be posted to
 * another thread. run calls updateStacks unless the provider's patch hook handles the call, and it
 * records method exit only on that normal path.
 */
package krn.jstrace;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class CollectStacksTask implements Runnable {
   public final JsTraceProvider owner;
   public final String stacks;

   @Override
   public final void run() {
      JsTraceProvider owner = this.owner;
      String stacks = this.stacks;
      if (!PatchProxy.applyVoidTwoRefsWithListener(owner, stacks, null, JsTraceProvider.class, "11")) {
         Intrinsics.checkNotNullParameter(owner, "this$0");
         owner.updateStacks(stacks);
         PatchProxy.onMethodExit(JsTraceProvider.class, "11");
      }
   }

   public CollectStacksTask(JsTraceProvider owner, String stacks) {
      this.owner = owner;
      this.stacks = stacks;
   }
}
