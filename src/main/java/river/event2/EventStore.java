/*
 * Holds three concurrent maps for River events: sets of subscribers keyed by string, single
 * subscribers keyed by string, and pending events keyed by string. RiverEventManager creates one
 * shared instance lazily through EventStoreProvider, and the shown code only builds the empty
 * maps.
 */
package river.event2;

import com.kwai.robust.PatchProxy;

import concurrent.collection.ConcurrentMutableMap;
import concurrent.collection.ConcurrentMutableSet;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventStore {

   @NotNull
   public static final Companion Companion = new Companion(null);

   @NotNull
   public ConcurrentMutableMap<String, ConcurrentMutableSet<EventSubscriber>> listeners;
   @NotNull
   public ConcurrentMutableMap<String, EventSubscriber> scopes;

   @NotNull
   public ConcurrentMutableMap<String, PendingEvent> pendingEvents;

   public EventStore() {
      if (PatchProxy.applyVoid(this, EventStore.class, "1")) {
         return;
      }
      this.listeners = new ConcurrentMutableMap();
      this.scopes = new ConcurrentMutableMap();
      this.pendingEvents = new ConcurrentMutableMap();
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
