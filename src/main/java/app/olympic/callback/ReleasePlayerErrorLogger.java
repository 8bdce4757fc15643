/*
 * Error callback for a failed player release. It logs the StargateEggPlayerView's playerTag, a
 * release failure message and the exception under TKOlympicPlayer, then returns Unit. PatchProxy
 * is consulted first, and any result other than the PatchProxyResult.class sentinel is cast to
 * Unit and returned in place of the logging.
 */
package app.olympic.callback;

import com.kwai.component.stargateegg.view.StargateEggPlayerView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import logging.TabLogger;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ReleasePlayerErrorLogger implements Function1 {
   public final StargateEggPlayerView playerView;

   @Override
   public final Object invoke(Object it) {
      StargateEggPlayerView view = this.playerView;
      Exception e = (Exception) it;
      Object result = PatchProxy.applyTwoRefsWithListener(view, e, null, StargateEggPlayerView.class, "33");
      Unit unit;
      // A proxy result skips both the logging and the onMethodExit call.
      if (result != PatchProxyResult.class) {
         unit = (Unit) result;
      } else {
         // A null exception throws here instead of being logged.
         Intrinsics.checkNotNullParameter(e, "it");
         TabLogger.error("TKOlympicPlayer", view.playerTag + "  olympic player view releasePlayer error!", e);
         unit = Unit.INSTANCE;
         PatchProxy.onMethodExit(StargateEggPlayerView.class, "33");
      }
      return unit;
   }

   public ReleasePlayerErrorLogger(StargateEggPlayerView playerView) {
      this.playerView = playerView;
   }
}
