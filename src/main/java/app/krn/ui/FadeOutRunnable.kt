/*
 * Moves animatedView from its edge distance back to zero translation over 250 ms, along the axis
 * chosen by the config's title. Meanwhile the update and end listeners bring the overlay's alpha
 * up to the mask opacity.
 */
package app.krn.ui

import android.animation.ObjectAnimator
import android.view.View

import com.kwai.kds.krn.api.page.KwaiKrnDialogFragmentV2
import com.kwai.robust.PatchProxy

import kotlin.jvm.internal.Ref

import preload.LogHolder

class FadeOutRunnable(
    private val fragment: KwaiKrnDialogFragmentV2,
    private val container: FloatingConfig?,
    private val animatedView: View?,
    private val overlayView: View?
) : Runnable {

    override fun run() {
        if (PatchProxy.applyVoid(this, FadeOutRunnable::class.java, "1")) {
            return
        }
        // Does nothing and logs a warning when the host activity is gone or finishing.
        if (fragment.hostActivity == null || fragment.hostActivity!!.isFinishing) {
            LogHolder.logger.warn("KwaiKrnDialogFragmentV2", "activity is finished")
            return
        }
        val direction = container?.getTitle() ?: ""
        val translationProperty = fragment.getTranslationProperty(direction)
        // Held in a FloatRef so the update listener reads the same distance the animator starts
        // from.
        val distance = Ref.FloatRef()
        distance.element = fragment.getEdgeDistance(animatedView, direction)
        animatedView?.alpha = 1f
        val animator = ObjectAnimator.ofFloat(animatedView, translationProperty, distance.element, 0f)
        animator.addUpdateListener(FadeOutUpdateListener(distance, overlayView, container))
        animator.addListener(FadeOutEndListener(overlayView, container))
        animator.duration = 250L
        animator.start()
    }
}
