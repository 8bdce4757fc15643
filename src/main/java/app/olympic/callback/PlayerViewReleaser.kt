/*
 * Tears down the player view: it clears its render-view-added flag and removes the render view
 * from the hierarchy when it is a TextureRenderView. It then releases the player and drops the
 * render view reference. All of this is skipped when the PatchProxy result is not the
 * PatchProxyResult class.
 */
package app.olympic.callback

import player.TextureRenderView

import com.kwai.component.stargateegg.view.StargateEggPlayerView
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult

class PlayerViewReleaser(val playerView: StargateEggPlayerView) : () -> Unit {
    override operator fun invoke() {
        val patchResult = PatchProxy.applyOneRefsWithListener(playerView, null, StargateEggPlayerView::class.java, "36")
        if (patchResult != PatchProxyResult::class.java) {
            return
        }
        playerView.renderViewAdded = false
        val stargateEggPlayerView = this@PlayerViewReleaser.playerView
        val view = stargateEggPlayerView.renderView
        if (view is TextureRenderView) {
            stargateEggPlayerView.removeView(view)
        }
        stargateEggPlayerView.releasePlayer()
        stargateEggPlayerView.renderView = null
        PatchProxy.onMethodExit(StargateEggPlayerView::class.java, "36")
    }
}
