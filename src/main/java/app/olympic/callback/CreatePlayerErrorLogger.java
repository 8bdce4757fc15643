package app.olympic.callback;

import com.kwai.component.stargateegg.view.StargateEggPlayerView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import logging.TabLogger;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs a failure while creating the player under the view's playerTag; nothing is rethrown, so the
 * caller gets no exception.
 */
public final class CreatePlayerErrorLogger implements Function1 {
   public final StargateEggPlayerView playerView;

   @Override
   public final Object invoke(Object it) {
      StargateEggPlayerView view = this.playerView;
      Exception e = (Exception) it;
      Object result = PatchProxy.applyTwoRefsWithListener(view, e, null, StargateEggPlayerView.class, "35");
      Unit unit;
      if (result != PatchProxyResult.class) {
         unit = (Unit) result;
      } else {
         Intrinsics.checkNotNullParameter(e, "it");
         // The message text is what log searches match on.
         TabLogger.error("TKOlympicPlayer", view.playerTag + "  create player error", e);
         unit = Unit.INSTANCE;
         PatchProxy.onMethodExit(StargateEggPlayerView.class, "35");
      }
      return unit;
   }

   public CreatePlayerErrorLogger(StargateEggPlayerView playerView) {
      this.playerView = playerView;
   }
}
