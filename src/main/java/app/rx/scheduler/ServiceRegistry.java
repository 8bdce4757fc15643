/*
 * Each instance holds two Kotlin lazy values, each created on first access: a ConcurrentHashMap
 * keyed by Class, built by ClassCacheFactory, and a PublishSubject, built by
 * DefaultCallbacksFactory. The companion has no members.
 */
package app.rx.scheduler;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ServiceRegistry {
   @NotNull
   public static final ServiceRegistry.Companion Companion = new ServiceRegistry.Companion((DefaultConstructorMarker)null);
   public final Lazy classCache$delegate = LazyKt.lazy(ClassCacheFactory.INSTANCE);
   public final Lazy defaultCallbacks$delegate = LazyKt.lazy(DefaultCallbacksFactory.INSTANCE);

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
