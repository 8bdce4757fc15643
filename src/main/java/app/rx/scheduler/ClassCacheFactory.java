/*
 * Kotlin zero-argument function object whose invoke returns a new empty ConcurrentHashMap from
 * Class to Object on each call; ServiceRegistry uses the shared INSTANCE as a lazy initializer.
 */
package app.rx.scheduler;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClassCacheFactory extends Lambda<ConcurrentHashMap<Class<?>, Object>>
      implements Function0<ConcurrentHashMap<Class<?>, Object>> {
   public static final ClassCacheFactory INSTANCE = new ClassCacheFactory();

   @Override
   @NotNull
   public final ConcurrentHashMap<Class<?>, Object> invoke() {
      return new ConcurrentHashMap<>();
   }

   public ClassCacheFactory() {
      // The 0 passed to Lambda is the function's arity.
      super(0);
   }
}
