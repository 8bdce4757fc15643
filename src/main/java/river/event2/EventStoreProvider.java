/*
 * Zero-argument function that builds a new, empty EventStore each time it is invoked.
 * RiverEventManager hands its INSTANCE to LazyKt.lazy, so only one store results there.
 */
package river.event2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EventStoreProvider extends Lambda<EventStore> implements Function0<EventStore> {

   public static final EventStoreProvider INSTANCE = new EventStoreProvider();

   public EventStoreProvider() {
      super(0);
   }

   @Override
   public final EventStore invoke() {
      Object apply = PatchProxy.apply(this, EventStoreProvider.class, "1");
      if (apply != PatchProxyResult.class) {
         return (EventStore) apply;
      }
      return new EventStore();
   }
}
