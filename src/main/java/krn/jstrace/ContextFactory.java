package krn.jstrace;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import fn3.z_2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class ContextFactory extends Lambda<z_2> implements kotlin.jvm.functions.Function0<z_2> {
   public static final ContextFactory INSTANCE = new ContextFactory();

   @Override
   @NotNull
   public final z_2 invoke() {
      Object patched = PatchProxy.apply(this, ContextFactory.class, "1");
      if (patched != PatchProxyResult.class) {
         return (z_2) patched;
      }

      return on3.b_2.e();
   }

   public ContextFactory() {
      super(0);
   }
}
