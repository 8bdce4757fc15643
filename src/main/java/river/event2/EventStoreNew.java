/*
 * Keeps the subscribers of one scope and the latest pending event per event name, all guarded by
 * one lock object. matchSubscribers holds that lock while it records a synchronous event as
 * pending and resolves the subscriber names registered for the event name into EventSubscriber
 * objects. It then leaves the lock and filters the result with each subscriber's accepts check.
 * ScopeFactory creates instances per scope id, and RiverEventManagerNew caches them.
 */
package river.event2;

import com.kwai.river.core.common.RiverOrigin;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.river.options.ScopeOptions;

import river.model.RiverEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class EventStoreNew {

   @NotNull
   public static final Companion Companion = new Companion(null);
   @NotNull
   public final String scopeId;

   @NotNull
   public final Object lock;
   /**
    * Subscriber objects keyed by name, looked up with the names listed in subscriberNames. Like
    * the other maps here it is a plain LinkedHashMap, so any access must hold lock, as
    * matchSubscribers does.
    */
   @NotNull
   public final Map<String, EventSubscriber> subscribers;
   /**
    * For each event name, the names of the subscribers registered to it.
    */
   @NotNull
   public final Map<String, Set<String>> subscriberNames;
   @NotNull
   public final Map<String, Set<String>> subscriberTopics;
   /**
    * One entry per event name, so a later synchronous dispatch of the same name replaces the
    * earlier record.
    */
   @NotNull
   public final Map<String, PendingEvent> pendingEvents;
   /**
    * Once true, a synchronous dispatch throws IllegalStateException instead of recording a pending
    * event.
    */
   public boolean released;

   public EventStoreNew(@NotNull String mScopeId) {
      Intrinsics.checkNotNullParameter(mScopeId, "mScopeId");
      this.scopeId = mScopeId;
      this.subscribers = new LinkedHashMap();
      this.subscriberNames = new LinkedHashMap();
      this.subscriberTopics = new LinkedHashMap();
      this.pendingEvents = new LinkedHashMap();
      this.lock = new Object();
   }

   @NotNull
   public final List<EventSubscriber> matchSubscribers(@NotNull String eventName,
                                                       @NotNull RiverOrigin origin,
                                                       boolean syncDispatch,
                                                       @Nullable ScopeOptions options,
                                                       @Nullable RiverEvent event) throws IllegalStateException {
      if (PatchProxy.isSupport(EventStoreNew.class)) {
         Object result = PatchProxy.apply(new Object[]{eventName, origin, Boolean.valueOf(syncDispatch), options, event}, this, EventStoreNew.class, "2");
         if (result != PatchProxyResult.class) {
            return (List) result;
         }
      }
      Intrinsics.checkNotNullParameter(eventName, "eventName");
      Intrinsics.checkNotNullParameter(origin, "origin");
      List subscriberList = null;
      synchronized (lock) {
         // The pending record is made only for synchronous dispatch, and only when the
         // four-argument PatchProxy hook does not take the call. released is checked inside this
         // branch, so asynchronous matching still works after release.
         if (syncDispatch && !PatchProxy.applyVoidFourRefs(eventName, event, origin, options, this, EventStoreNew.class, "4")) {
            if (released) {
               throw new IllegalStateException("EventStore has been released");
            }
            pendingEvents.put(eventName, new PendingEvent(eventName, event, origin, options));
         }
         Set<String> names = subscriberNames.get(eventName);
         if (names != null) {
            subscriberList = new ArrayList();
            for (String name : (Iterable<String>) names) {
               EventSubscriber subscriber = subscribers.get(name);
               // Names with no subscriber object are skipped, so the list never contains null.
               if (subscriber != null) {
                  subscriberList.add(subscriber);
               }
            }
         } else {
            subscriberList = CollectionsKt.emptyList();
         }
      }
      // Filtering runs on the snapshot list after the lock is released, so accepts cannot hold up
      // other callers. Example: names {a, b}, with only a present in subscribers and accepting,
      // gives [a].
      ArrayList matched = new ArrayList();
      for (Object element : (Iterable<?>) subscriberList) {
         if (((EventSubscriber) element).accepts(eventName, origin, syncDispatch, options)) {
            matched.add(element);
         }
      }
      return matched;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
