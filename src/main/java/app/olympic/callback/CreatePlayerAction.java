/*
 * Builds the CorePlayer for a StargateEggPlayerView and returns it. It fills a PlayerBuildData
 * from the view's playerTag and mediaCodecPolicy, adds any pending A-B loop settings, and then
 * picks a source: an asset stream wrapped in AssetMediaDataSource when fromAssets is set, or
 * otherwise mediaPath as a URL. CorePlayerFactory.create makes the player. A PatchProxy result
 * other than the sentinel is returned instead, and every Throwable is rethrown unchanged.
 */
package app.olympic.callback;

import android.content.Context;

import builder.PlayerBuildData;

import com.kwai.component.stargateegg.view.StargateEggPlayerView;
import com.kwai.framework.player.core.CorePlayer;
import com.kwai.framework.player.core.CorePlayerFactory;
import com.kwai.plugin.dva.split.SplitAssetHelper;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.wayne.player.builder.WayneBuildData;

import java.io.InputStream;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class CreatePlayerAction implements Function0 {
   public final StargateEggPlayerView playerView;

   @Override
   public final Object invoke() {
      try {
         StargateEggPlayerView view = this.playerView;
         // context is assigned only when mAppContext is non-null. The null branch throws first, so
         // context is never used while null.
         Context context = null;
         Object result = PatchProxy.applyOneRefsWithListener(view, null, StargateEggPlayerView.class, "34");
         CorePlayer player;
         if (result != PatchProxyResult.class) {
            player = (CorePlayer) result;
         } else {
            WayneBuildData data = new PlayerBuildData(view.playerTag).setBizFt(":ks-components:stargateegg").setStartPlayType(0)
                  .setMediaCodecPolicy(view.mediaCodecPolicy);
            long loopEnd = view.abLoopEnd;
            // The loop is applied only when both ends are set (not -1) and the count is non-zero.
            // For example, start 1000, end 5000 and count 3 are passed as those three values with
            // true, while an unset end of -1 skips the whole block.
            if (loopEnd != -1L && view.abLoopStart != -1L && view.abLoopCount != 0) {
               data.setAbLoopCount(view.abLoopStart, loopEnd, view.abLoopCount, true);
               // After they are handed over, the loop fields go back to their unset values, so the
               // next player creation skips the loop unless it is set again.
               view.abLoopStart = -1L;
               view.abLoopEnd = -1L;
               view.abLoopCount = 0;
            }
            if (view.fromAssets) {
               Context appContext = view.mAppContext;
               if (appContext == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mAppContext");
               } else {
                  context = appContext;
               }
               // The stream comes from the app context's assets through SplitAssetHelper, and
               // checkNotNullExpressionValue throws if open returns null.
               InputStream stream = SplitAssetHelper.open(context.getAssets(), view.mediaPath);
               Intrinsics.checkNotNullExpressionValue(stream, "open(...)");
               // Each created player gets a fresh LongRef, passed into its AssetMediaDataSource
               // together with the stream and the view.
               Ref.LongRef ref = new Ref.LongRef();
               data.setMediaDataSource(new StargateEggPlayerView.AssetMediaDataSource(ref, stream, view));
            } else {
               // Non-asset media is given to the builder as a normal URL taken directly from
               // mediaPath.
               data.setNormalUrl(view.mediaPath, 1);
            }
            player = CorePlayerFactory.create(data);
            PatchProxy.onMethodExit(StargateEggPlayerView.class, "34");
         }
         return player;
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   public CreatePlayerAction(StargateEggPlayerView playerView) {
      this.playerView = playerView;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
