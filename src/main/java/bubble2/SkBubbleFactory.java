/*
 * Creates an SkBubble from SkBubbleParams and hands it back as a BubbleBuilder, with a new bubble
 * for each call.
 */
package bubble2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import skbubble.SkBubble;
import skbubble.SkBubbleParams;

import kotlin.jvm.internal.Intrinsics;

public final class SkBubbleFactory extends BubbleFactory<SkBubbleParams> {
   @Override
   @NotNull
   public BubbleBuilder create(@NotNull SkBubbleParams builder) {
      // A non-sentinel patch result is returned before the null check, so that path can return
      // even for a null argument.
      Object patchResult = PatchProxy.applyOneRefs(builder, this, SkBubbleFactory.class, "1");
      if (patchResult != PatchProxyResult.class) {
         return (BubbleBuilder)patchResult;
      }

      // Throws if builder is null.
      Intrinsics.checkNotNullParameter(builder, "builder");
      return (BubbleBuilder)(new SkBubble(builder));
   }
}
