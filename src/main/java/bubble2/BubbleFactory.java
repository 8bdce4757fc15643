/*
 * Base for factories that turn a BubbleParams subtype into a BubbleBuilder; each subclass fixes
 * the type parameter to its own params class.
 */
package bubble2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public abstract class BubbleFactory<Builder extends BubbleParams> {
   @NotNull
   public static final BubbleFactory.Companion DEFAULT = new BubbleFactory.Companion((DefaultConstructorMarker)null);

   @NotNull
   public abstract BubbleBuilder create(@NotNull Builder builder);

   public static final class Companion {
      public Companion() {
      }

      /**
       * Ignores the marker and delegates to the no-argument constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
