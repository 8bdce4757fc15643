package app.rx.scheduler;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.subject.c_2;

public final class DefaultCallbacksFactory extends Lambda<c_2<Object>> implements Function0<c_2<Object>> {
   public static final DefaultCallbacksFactory INSTANCE = new DefaultCallbacksFactory();

   /**
    * Supplies the initial value for ServiceRegistry's defaultCallbacks lazy.
    */
   @Override
   @NotNull
   public final c_2<Object> invoke() {
      return c_2.g();
   }

   public DefaultCallbacksFactory() {
      // Arity 0 matches Function0.
      super(0);
   }
}
