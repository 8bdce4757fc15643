/*
 * Releases the player held by a StargateEggPlayerView and returns Unit. If a player exists, it
 * stops it, detaches the monitor listener, and resets the view's flags, play state and five
 * listener fields. It then detaches the player's state change listener and its A-B loop
 * end-of-count listener, starts an asynchronous release with a ReleaseCallback, and clears
 * view.player. A PatchProxy result other than the sentinel replaces all of this.
 */
package app.olympic.callback;

import com.kwai.component.stargateegg.view.StargateEggPlayerView;
import com.kwai.framework.player.core.CorePlayer;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.player.IKwaiMediaPlayer;

import monitor.PlayerMonitor;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ReleasePlayerAction implements Function0 {
   public final StargateEggPlayerView playerView;

   @Override
   public final Object invoke() {
      StargateEggPlayerView view = this.playerView;
      Object result = PatchProxy.applyOneRefsWithListener(view, null, StargateEggPlayerView.class, "32");
      Unit unit;
      if (result != PatchProxyResult.class) {
         unit = (Unit) result;
      } else {
         // With no player, nothing is changed, so a second call after a release returns Unit
         // without side effects.
         if (view.player != null) {
            view.stopPlayer();
            PlayerMonitor monitor = view.playerMonitor;
            if (monitor != null) {
               monitor.removeListener(view.monitorListener);
            }
            // After this block, needRecreate is true and playState is -2, and fromAssets is false,
            // so the next creation reads mediaPath as a URL unless fromAssets is set again.
            view.released = true;
            view.needRecreate = true;
            view.playState = -2;
            view.fromAssets = false;
            view.preparedListener = null;
            view.completionListener = null;
            view.errorListener = null;
            view.infoListener = null;
            view.progressListener = null;
            // view.player is read again and null-checked before each of the following steps, and
            // each step is skipped when the player is null.
            CorePlayer player = view.player;
            if (player != null) {
               player.removePlayerStateChangedListener(view.getMPlayerStateChangedListener());
            }
            CorePlayer currentPlayer = view.player;
            if (currentPlayer != null) {
               IKwaiMediaPlayer iKwaiMediaPlayer = currentPlayer.getIKwaiMediaPlayer();
               if (iKwaiMediaPlayer != null) {
                  iKwaiMediaPlayer.setOnABLoopEndOfCounterListener(null);
               }
            }
            CorePlayer releasingPlayer = view.player;
            if (releasingPlayer != null) {
               // The release runs asynchronously. view.player is cleared right after this call,
               // without waiting for the ReleaseCallback.
               releasingPlayer.releaseAsync(new StargateEggPlayerView.ReleaseCallback(view));
            }
            view.player = null;
         }
         unit = Unit.INSTANCE;
         PatchProxy.onMethodExit(StargateEggPlayerView.class, "32");
      }
      return unit;
   }

   public ReleasePlayerAction(StargateEggPlayerView playerView) {
      this.playerView = playerView;
   }
}
