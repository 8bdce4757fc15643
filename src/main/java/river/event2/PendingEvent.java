/*
 * Immutable record of an event posted for synchronous dispatch: its name, origin, RiverEvent and
 * ScopeOptions, as stored by EventStoreNew.matchSubscribers.
 */
package river.event2;

import com.kwai.river.core.common.RiverOrigin;

import app.river.options.ScopeOptions;

import river.model.RiverEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PendingEvent {

   @NotNull
   public final String eventName;

   @NotNull
   public final RiverOrigin origin;

   /**
    * Holds the RiverEvent passed as the second constructor argument, and may be null.
    */
   @Nullable
   public final RiverEvent listener;

   @Nullable
   public final ScopeOptions payload;

   /**
    * The argument order is name, event, origin, options, which differs from the field order;
    * matchSubscribers passes them in this order.
    */
   public PendingEvent(@NotNull String eventName, @Nullable RiverEvent listener,
                       @NotNull RiverOrigin postOrigin, @Nullable ScopeOptions payload) {
      Intrinsics.checkNotNullParameter(eventName, "eventName");
      Intrinsics.checkNotNullParameter(postOrigin, "postOrigin");

      this.eventName = eventName;
      this.listener = listener;
      this.origin = postOrigin;
      this.payload = payload;

   }
}
