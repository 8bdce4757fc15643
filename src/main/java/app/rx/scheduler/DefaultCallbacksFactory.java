/*
 * Kotlin zero-argument function object whose invoke creates a new PublishSubject of Object on each
 * call; it serves as the lazy initializer for ServiceRegistry's default callbacks.
 */
package app.rx.scheduler;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.subjects.PublishSubject;

public final class DefaultCallbacksFactory extends Lambda<PublishSubject<Object>> implements Function0<PublishSubject<Object>> {
   public static final DefaultCallbacksFactory INSTANCE = new DefaultCallbacksFactory();

   @Override
   @NotNull
   public final PublishSubject<Object> invoke() {
      return PublishSubject.create();
   }

   public DefaultCallbacksFactory() {
      super(0);
   }
}
