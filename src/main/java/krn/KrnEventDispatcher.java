/*
 * Forwards named events to the RiverBus poster, keeping the options only when they are
 * PostOptions.
 */
package krn;

import com.kwai.robust.PatchProxy;

import app.river.options.PostOptions;

import krnapi.EventDispatcher;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import river.RiverBus;
import river.event.RiverEventPoster;

public final class KrnEventDispatcher implements EventDispatcher {
  @Override
  public void dispatch(@NotNull String eventName, @Nullable Object params,
      @Nullable Object options) {
    if (PatchProxy.applyVoidThreeRefs(eventName, params, options, this, KrnEventDispatcher.class, "1")) {
      return;
    }
    Intrinsics.checkNotNullParameter(eventName, "eventName");
    // Any other options value, null included, is dropped and the event goes out with null options.
    if (options instanceof PostOptions) {
      RiverBus.Companion.get().post2(eventName, params, (PostOptions) options);
      return;
    }
    RiverEventPoster poster = RiverBus.Companion.get();
    // post2 is skipped only when PatchProxy supports RiverEventPoster and applyVoid reports the
    // call handled.
    if (!PatchProxy.isSupport(RiverEventPoster.class) || !PatchProxy.applyVoid(new Object[]{poster, eventName, params, null,
        Integer.valueOf(4), null}, null, RiverEventPoster.class, "6")) {
      poster.post2(eventName, params, null);
    }
  }
}
