/*
 * Zero-argument function object that supplies RxJava's shared single-thread scheduler and serves
 * as the initializer of JsTraceProvider's lazy scope. A patch hook can return another Scheduler
 * instead. INSTANCE is the one stateless shared instance.
 */
package krn.jstrace;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class ContextFactory extends Lambda<Scheduler> implements kotlin.jvm.functions.Function0<Scheduler> {
   public static final ContextFactory INSTANCE = new ContextFactory();

   @Override
   @NotNull
   public final Scheduler invoke() {
      Object patched = PatchProxy.apply(this, ContextFactory.class, "1");
      if (patched != PatchProxyResult.class) {
         return (Scheduler) patched;
      }

      return io.reactivex.schedulers.Schedulers.single();
   }

   public ContextFactory() {
      super(0);
   }
}
