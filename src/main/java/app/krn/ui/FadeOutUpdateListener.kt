/*
 * Scales the overlay alpha with the animator's progress toward zero: the factor is 1 minus value
 * over distance, clamped to 0..1, multiplied by the mask opacity (0.3 if absent).
 */
package app.krn.ui

import android.animation.ValueAnimator
import android.view.View

import com.kwai.robust.PatchProxy

import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

class FadeOutUpdateListener(
    private val ref: Ref.FloatRef,
    private val view: View?,
    private val container: FloatingConfig?
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, FadeOutUpdateListener::class.java, "1")) {
            return
        }
        val value = animator.animatedValue as Float
        // For example, distance 400 and value 100 give 0.75, so alpha is 0.225 with the 0.3
        // default. A zero distance skips the division and uses 1.
        val alphaFactor = if (ref.element != 0f) {
            min(max(1f - value / ref.element, 0f), 1f)
        } else {
            1f
        }
        view?.alpha = alphaFactor * (container?.getMaskOpacity() ?: 0.3f)
    }
}
