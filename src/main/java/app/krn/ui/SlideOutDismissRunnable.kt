/*
 * Slides animatedView from zero out to its edge distance over 250 ms, along the axis picked by the
 * config's subtitle. SlideUpdateListener fades the overlay during the slide, and
 * SlideOutEndListener dismisses the fragment when it ends.
 */
package app.krn.ui

import android.animation.ObjectAnimator
import android.view.View

import com.kwai.kds.krn.api.page.KwaiKrnDialogFragmentV2
import com.kwai.robust.PatchProxy

import kotlin.jvm.internal.Ref

import preload.LogHolder

class SlideOutDismissRunnable(
    private val fragment: KwaiKrnDialogFragmentV2,
    private val container: FloatingConfig?,
    private val animatedView: View?,
    private val overlayView: View?
) : Runnable {

    override fun run() {
        if (PatchProxy.applyVoid(this, SlideOutDismissRunnable::class.java, "1")) {
            return
        }
        // Skips the animation, and with it the dismissal, when the host activity is missing or
        // finishing.
        if (fragment.hostActivity == null || fragment.hostActivity!!.isFinishing) {
            LogHolder.logger.warn("KwaiKrnDialogFragmentV2", "activity is finished")
            return
        }
        val direction = container?.getSubtitle() ?: ""
        val translationProperty = fragment.getTranslationProperty(direction)
        // Shared through a FloatRef with the update listener, which divides the current
        // translation by it.
        val distance = Ref.FloatRef()
        distance.element = fragment.getEdgeDistance(animatedView, direction)
        val animator = ObjectAnimator.ofFloat(animatedView, translationProperty, 0f, distance.element)
        animator.addUpdateListener(SlideUpdateListener(distance, direction, overlayView, container))
        animator.addListener(SlideOutEndListener(overlayView, fragment))
        animator.duration = 250L
        animator.start()
    }
}
