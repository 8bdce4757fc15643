/*
 * Posts a named event with any payload to River event subscribers. post2 wraps the payload in a
 * RiverEvent and turns PostOptions into ScopeOptions. RiverEventManager.newCoreEnabled then
 * chooses between matching subscribers inside a RiverEventManagerNew scope and scanning the legacy
 * EventStore. Matched subscribers are called one at a time on the calling thread and then
 * released, and listener errors are caught. A missing subscriber or a released scope is reported
 * as a trace. At several steps a PatchProxy hook may return a result that replaces the inline
 * logic after it.
 */
package river.event;

import com.kwai.river.core.common.RiverDataType;
import com.kwai.river.core.common.RiverOrigin;
import com.kwai.river.core.common.RiverStatusCode;
import com.kwai.river.core.trace.types.RiverAction;
import com.kwai.river.core.trace.types.RiverTrace;
import com.kwai.river.core.trace.types.RiverTraceErrorInfo;
import com.kwai.river.core.trace.types.RiverTraceType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.river.options.PostOptions;
import app.river.options.ScopeOptions;

import kotlin.text.StringsKt;

import concurrent.collection.ConcurrentMutableSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import river.event2.EventStore;
import river.event2.RiverEventManager;
import river.event2.RiverEventManagerNew;
import river.event2.EventSubscriber;

import river.model.RiverEvent;

import riverfactory.RiverDataFactory;

import riverlog.Logger2;

import river.trace.RiverTraceManager;

import kotlin.jvm.internal.Intrinsics;

public final class RiverEventPoster {
  /**
   * Only eventName is required: null data is posted as NULL_TYPE, and null options post with no
   * scope.
   */
  @JvmOverloads
  public final void post2(@NotNull String eventName, @Nullable Object data, @Nullable PostOptions options) {
    // A hook returning true takes over the whole post, and nothing below runs.
    if (PatchProxy.applyVoidThreeRefs(eventName, data, options, this, RiverEventPoster.class, "5")) {
      return;
    }
    // Throws on a null name; blank names get past this check and are rejected later.
    Intrinsics.checkNotNullParameter(eventName, "eventName");
    Logger2.INSTANCE.debug("River", "post() called with: eventName = " + eventName + ", data = " + data + ", options = " + options);
    RiverDataFactory dataFactory = RiverDataFactory.INSTANCE;
    Objects.requireNonNull(dataFactory);
    // The factory hook may build the RiverEvent itself; the PatchProxyResult.class sentinel means
    // it did not, and the payload is wrapped inline.
    Object patchedData = PatchProxy.applyOneRefs(data, dataFactory, RiverDataFactory.class, "1");
    RiverEvent firstData;
    if (patchedData != PatchProxyResult.class) {
      firstData = (RiverEvent) patchedData;
    } else {
      // Derive the data type from the runtime value
      RiverDataType dataType;
      // The checks run in order: for example, Integer 5 gives NUMBER_TYPE, "5" gives STRING_TYPE,
      // and a List or any other object falls through to OBJECT_TYPE.
      if (data == null) {
        dataType = RiverDataType.NULL_TYPE;
      } else if (data instanceof Boolean) {
        dataType = RiverDataType.BOOL_TYPE;
      } else if (data instanceof String) {
        dataType = RiverDataType.STRING_TYPE;
      } else if (data instanceof Number) {
        dataType = RiverDataType.NUMBER_TYPE;
      } else {
        dataType = RiverDataType.OBJECT_TYPE;
      }
      // The event records KMP as its origin, while the post below uses ANDROID_NATIVE.
      firstData = new RiverEvent(data, dataType, RiverOrigin.KMP);
    }
    // Subscribers are matched against this origin, not the event's own, and traces report it too.
    com.kwai.river.core.common.RiverOrigin origin = com.kwai.river.core.common.RiverOrigin.ANDROID_NATIVE;
    ScopeOptions scopeOptions;
    // Without options, scopeOptions stays null, so getScope receives a null scope id and
    // subscribers see null options.
    if (options != null) {
      Object patchedOptions = PatchProxy.apply(options, PostOptions.class, "1");
      scopeOptions = patchedOptions != PatchProxyResult.class
          ? (ScopeOptions) patchedOptions
          : new ScopeOptions(options.scope.getScopeId(), Boolean.valueOf(options.flag), options.compat);
    } else {
      scopeOptions = null;
    }
    RiverEventManager manager = RiverEventManager.INSTANCE;
    Objects.requireNonNull(manager);
    if (!PatchProxy.applyVoidFourRefs(eventName, firstData, origin, scopeOptions, manager, RiverEventManager.class, "6")) {
      Intrinsics.checkNotNullParameter(origin, "origin");
      // This static switch picks the engine: true runs the RiverEventManagerNew path and returns
      // at its end, and false goes to the EventStore path.
      if (RiverEventManager.newCoreEnabled) {
        RiverEventManagerNew managerNew = RiverEventManagerNew.INSTANCE;
        Objects.requireNonNull(managerNew);
        if (!PatchProxy.applyVoidFourRefs(eventName, firstData, origin, scopeOptions, managerNew, RiverEventManagerNew.class, "7")) {
          Intrinsics.checkNotNullParameter(origin, "origin");
          // Every hook and match on both paths receives isSticky false, so this method never posts
          // sticky events.
          if (!PatchProxy.isSupport(RiverEventManagerNew.class) || !PatchProxy.applyVoid(new Object[]{eventName, firstData, origin, false, scopeOptions}, managerNew, RiverEventManagerNew.class, "11")) {
            Logger2.INSTANCE.debug("RiverEventManager2", "post() called with: eventName = " + eventName + ", data = " + firstData + ", origin = " + origin + ", isSticky = false, options = " + scopeOptions);
            // A blank name is dropped with only a warning, and no trace is reported.
            if (eventName == null || StringsKt.isBlank(eventName)) {
              Logger2.INSTANCE.warn("RiverEventManager2", "post: eventName is null or blank");
              return;
            }
            List subscribers;
            try {
              // Subscribers are matched inside the scope for the given scope id, with the wrapped
              // event passed along.
              subscribers = managerNew.getScope(scopeOptions != null ? scopeOptions.getScopeId() : null).matchSubscribers(eventName, origin, false, scopeOptions, firstData);
            } catch (IllegalStateException e) {
              // The scope store may have been released meanwhile; retry once
              try {
                subscribers = managerNew.getScope(scopeOptions != null ? scopeOptions.getScopeId() : null).matchSubscribers(eventName, origin, false, scopeOptions, firstData);
              } catch (IllegalStateException retryError) {
                // A second failure ends the post without calling any subscriber and reports an
                // EVENT_POST_RELEASED_EXCEPTION trace sampled by eventName.
                Logger2.INSTANCE.error("RiverEventManager2", "post: failed to get store after retry, error: " + retryError.getMessage());
                RiverTrace.RiverTraceBuilder builder = new RiverTrace.RiverTraceBuilder(RiverTraceType.EVENT_TYPE).setStatusCode(RiverStatusCode.EVENT_POST_RELEASED_EXCEPTION).setAction(RiverAction.POST).setOrigin(origin);
                builder.setSamplingKey(eventName);
                builder.setErrorInfo(RiverTraceErrorInfo.Companion.ofError(String.valueOf(retryError.getMessage())));
                RiverTrace trace = builder.build();
                RiverTraceManager.INSTANCE.reportKeyErrorTrace(trace);
                return;
              }
            }
            // Subscribers are served in list order, and one that throws does not stop the rest.
            for (EventSubscriber sub : (List<EventSubscriber>) subscribers) {
              RiverEventManagerNew currentManager = RiverEventManagerNew.INSTANCE;
              Objects.requireNonNull(currentManager);
              // A per-subscriber hook returning true skips both the callback and the release below
              // for that subscriber.
              if (PatchProxy.isSupport(RiverEventManagerNew.class)
                  && PatchProxy.applyVoidFourRefs(sub, firstData, scopeOptions, Boolean.FALSE, currentManager, RiverEventManagerNew.class, "24")) {
                continue;
              }
              try {
                // Listeners receive the wrapped RiverEvent and the scope options, not the raw
                // data.
                sub.getListener().onEvent(firstData, scopeOptions);
              } catch (Throwable throwable) {
                Logger2.INSTANCE.error("RiverEventManager2", "callbackSubscriberSafely subscriberWrapper exception: " + throwable.getMessage());
                // The trace carries the subscriber's own origin and event name, so the report
                // points at the failing subscriber rather than the poster.
                RiverTrace.RiverTraceBuilder builder = new RiverTrace.RiverTraceBuilder(RiverTraceType.EVENT_TYPE).setStatusCode(RiverStatusCode.EVENT_POST_HANDLED_EXCEPTION).setAction(RiverAction.POST).setOrigin(sub.origin);
                builder.setSamplingKey(sub.eventName);
                RiverTraceErrorInfo.Companion errorInfoFactory = RiverTraceErrorInfo.Companion;
                String message = throwable.getMessage();
                // A null exception message is reported as "unknown error", so the error info is
                // never built from null.
                if (message == null) {
                  message = "unknown error";
                }
                builder.setErrorInfo(errorInfoFactory.ofError(message));
                RiverTrace trace = builder.build();
                RiverTraceManager.INSTANCE.reportKeyErrorTrace(trace);
              }
              // Release runs after every delivery, whether the listener returned or threw.
              sub.release();
            }
            Logger2.INSTANCE.info("RiverEventManager2", "post: subscribers size = " + subscribers.size());
            // An empty match leaves the loop idle, so the only result is this log and an
            // EVENT_POST_NO_SUBSCRIBERS trace.
            if (subscribers.isEmpty()) {
              Logger2.INSTANCE.debug("RiverEventManager2", "post: no subscriber found, eventName=" + eventName);
              RiverTrace.RiverTraceBuilder builder = new RiverTrace.RiverTraceBuilder(RiverTraceType.EVENT_TYPE).setStatusCode(RiverStatusCode.EVENT_POST_NO_SUBSCRIBERS).setAction(RiverAction.POST).setOrigin(origin);
              builder.setSamplingKey(eventName);
              RiverTraceManager.INSTANCE.reportKeyErrorTrace(builder.build());
            }
          }
        }
        // Ends the new-core path, so the EventStore path below runs only when newCoreEnabled is
        // false.
        return;
      }
      // Legacy path: the same hook and blank-name rules apply, but subscribers come straight from
      // the EventStore.
      if (!PatchProxy.isSupport(RiverEventManager.class) || !PatchProxy.applyVoid(new Object[]{eventName, firstData, origin, false, scopeOptions}, manager, RiverEventManager.class, "10")) {
        Logger2.INSTANCE.debug("RiverEventManager", "post() called with: eventName = " + eventName + ", data = " + firstData + ", origin = " + origin + ", isSticky = false, options = " + scopeOptions);
        if (eventName == null || StringsKt.isBlank(eventName)) {
          Logger2.INSTANCE.warn("RiverEventManager", "post: eventName is null or blank");
          return;
        }
        EventStore eventStore = manager.getEventStore();
        Objects.requireNonNull(eventStore);
        Object patchedSubscribers;
        List matchingSubscribers;
        // The store hook may supply the matching list; otherwise the list is built inline from the
        // listeners map.
        if (PatchProxy.isSupport(EventStore.class) && (patchedSubscribers = PatchProxy.applyFourRefs(eventName, origin, Boolean.FALSE,
            scopeOptions, eventStore, EventStore.class, "3")) != PatchProxyResult.class) {
          matchingSubscribers = (List) patchedSubscribers;
        } else {
          Intrinsics.checkNotNullParameter(eventName, "eventName");
          Intrinsics.checkNotNullParameter(origin, "origin");
          // Listeners are grouped by exact event name, and a name with no registered set gives
          // null.
          ConcurrentMutableSet<EventSubscriber> registered = eventStore.listeners.get(eventName);
          if (registered != null) {
            ArrayList matched = new ArrayList<>();
            for (Object candidate : registered) {
              // Each candidate is kept only if it accepts this name, origin, isSticky false and
              // scope options.
              if (((EventSubscriber) candidate).accepts(eventName, origin, false, scopeOptions)) {
                matched.add(candidate);
              }
            }
            matchingSubscribers = matched;
          } else {
            matchingSubscribers = null;
          }
        }
        // A null list is logged as size 0.
        Logger2.INSTANCE.debug("RiverEventManager", "post: subscribers size = " + (matchingSubscribers != null ? matchingSubscribers.size() : 0));
        // A null list and an empty list both report an EVENT_POST_NO_SUBSCRIBERS trace sampled by
        // eventName.
        if (matchingSubscribers == null || matchingSubscribers.isEmpty()) {
          Logger2.INSTANCE.debug("RiverEventManager", "post: no subscriber found, eventName=" + eventName);
          RiverTrace.RiverTraceBuilder builder = new RiverTrace.RiverTraceBuilder(RiverTraceType.EVENT_TYPE).setStatusCode(RiverStatusCode.EVENT_POST_NO_SUBSCRIBERS).setAction(RiverAction.POST).setOrigin(origin);
          builder.setSamplingKey(eventName);
          RiverTraceManager.INSTANCE.reportKeyErrorTrace(builder.build());
        }
        if (matchingSubscribers != null) {
          // Unlike the new path, there is no per-subscriber hook and a listener error is only
          // logged, with no trace; release still follows each call.
          for (EventSubscriber sub : (List<EventSubscriber>) matchingSubscribers) {
            try {
              sub.getListener().onEvent(firstData, scopeOptions);
            } catch (Throwable throwable) {
              Logger2.INSTANCE.error("RiverEventManager", "callback subscriber exception: " + throwable.getMessage());
            }
            sub.release();
          }
        }
      }
    }
  }
}
