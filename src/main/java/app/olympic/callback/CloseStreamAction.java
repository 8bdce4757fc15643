/*
 * Closes the captured InputStream and returns Unit, unless PatchProxy, keyed on
 * StargateEggPlayerView.AssetMediaDataSource, supplies a result other than the
 * PatchProxyResult.class sentinel.
 */
package app.olympic.callback;

import com.kwai.component.stargateegg.view.StargateEggPlayerView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.InputStream;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CloseStreamAction implements Function0 {
   public final InputStream stream;

   @Override
   public final Object invoke() {
      try {
         InputStream input = this.stream;
         Object result = PatchProxy.applyOneRefsWithListener(input, null, StargateEggPlayerView.AssetMediaDataSource.class, "4");
         Unit unit;
         if (result != PatchProxyResult.class) {
            unit = (Unit) result;
         } else {
            // Any IOException from close is not handled here and reaches the catch below.
            input.close();
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(StargateEggPlayerView.AssetMediaDataSource.class, "4");
         }
         return unit;
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   public CloseStreamAction(InputStream stream) {
      this.stream = stream;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
