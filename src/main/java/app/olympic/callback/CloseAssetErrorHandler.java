/*
 * Error callback used when closing an asset source fails. It first reports the failure to the
 * StargateEggPlayerView through notifyError, then logs the view's playerTag and the exception
 * under TKOlympicPlayer, and returns Unit. The PatchProxy check here is keyed on
 * StargateEggPlayerView.AssetMediaDataSource rather than on the view class. A result other than
 * the PatchProxyResult.class sentinel replaces both steps.
 */
package app.olympic.callback;

import com.kwai.component.stargateegg.view.StargateEggPlayerView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import logging.TabLogger;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class CloseAssetErrorHandler implements Function1 {
   public final StargateEggPlayerView playerView;

   @Override
   public final Object invoke(Object it) {
      StargateEggPlayerView view = this.playerView;
      Exception e = (Exception) it;
      Object result = PatchProxy.applyTwoRefsWithListener(view, e, null, StargateEggPlayerView.AssetMediaDataSource.class, "5");
      Unit unit;
      if (result != PatchProxyResult.class) {
         unit = (Unit) result;
      } else {
         Intrinsics.checkNotNullParameter(e, "it");
         // notifyError comes before logging, so the view has already been told of the error if the
         // logging call throws.
         view.notifyError(103, 103);
         TabLogger.error("TKOlympicPlayer", view.playerTag + "  close assets file error!", e);
         unit = Unit.INSTANCE;
         PatchProxy.onMethodExit(StargateEggPlayerView.AssetMediaDataSource.class, "5");
      }
      return unit;
   }

   public CloseAssetErrorHandler(StargateEggPlayerView playerView) {
      this.playerView = playerView;
   }
}
