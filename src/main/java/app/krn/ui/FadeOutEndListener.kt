/*
 * When the animation ends, leaves the overlay at the configured mask opacity, or at 0.3 when none
 * is available, so the mask rests at full strength.
 */
package app.krn.ui

import android.animation.Animator
import android.view.View

import animation.AnimatorUtils

import com.kwai.robust.PatchProxy

class FadeOutEndListener(
    private val view: View?,
    private val container: FloatingConfig?
) : AnimatorUtils.SimpleAnimatorListener() {

    override fun onAnimationEnd(animator: Animator) {
        val support = PatchProxy.applyVoidOneRefs(animator, this, FadeOutEndListener::class.java, "1")
        if (support) return
        view?.alpha = container?.getMaskOpacity() ?: 0.3f
    }
}
