/*
 * Fades the overlay as the view slides toward its edge distance. For each direction it computes a
 * factor from the current translation over that distance, clamps it to 0..1 and multiplies it by
 * the mask opacity, or 0.3.
 */
package app.krn.ui

import android.animation.ValueAnimator
import android.view.View

import com.kwai.robust.PatchProxy

import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

class SlideUpdateListener(
    private val ref: Ref.FloatRef,
    private val direction: String,
    private val view: View?,
    private val container: FloatingConfig?
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val support = PatchProxy.applyVoidOneRefs(animator, this, SlideUpdateListener::class.java, "1")
        if (support) return
        val value = animator.animatedValue as Float
        val progressFactor = if (ref.element != 0f) {
            // Example for bottom: distance 400 and value 100 give 1 − 0.25 = 0.75. Unknown
            // directions and a zero distance give 1.
            when (direction) {
                "bottom" -> min(max(1f - value / ref.element, 0f), 1f)
                "top" -> min(max(1f + value / ref.element, 0f), 1f)
                "left" -> min(max(1f + value / ref.element, 0f), 1f)
                "right" -> min(max(1f - value / ref.element, 0f), 1f)
                else -> 1f
            }
        } else {
            1f
        }
        view?.alpha = progressFactor * (container?.getMaskOpacity() ?: 0.3f)
    }
}
