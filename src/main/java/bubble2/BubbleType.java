/*
 * Stateless policy markers for a bubble; each subclass carries no fields and exposes one shared
 * INSTANCE. BubbleParams.policy starts as StickyType.
 */
package bubble2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public abstract class BubbleType {
   public BubbleType() {
   }

   /**
    * Used by the nested subclasses; the marker argument is ignored.
    */
   public BubbleType(DefaultConstructorMarker marker) {
   }

   public static final class EmptyType extends BubbleType {
      @NotNull
      public static final EmptyType INSTANCE = new EmptyType();

      public EmptyType() {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class StickyType extends BubbleType {
      @NotNull
      public static final StickyType INSTANCE = new StickyType();

      public StickyType() {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class NormalType extends BubbleType {
      @NotNull
      public static final NormalType INSTANCE = new NormalType();

      public NormalType() {
         super((DefaultConstructorMarker)null);
      }
   }
}
