/*
 * When the slide-out ends, hides the overlay by setting its alpha to 0 and then dismisses the
 * fragment directly, so the dialog closes only after the animation completes.
 */
package app.krn.ui

import android.animation.Animator
import android.view.View

import animation.AnimatorUtils

import com.kwai.kds.krn.api.page.KwaiKrnDialogFragmentV2
import com.kwai.robust.PatchProxy

class SlideOutEndListener(
    private val view: View?,
    private val fragment: KwaiKrnDialogFragmentV2
) : AnimatorUtils.SimpleAnimatorListener() {

    override fun onAnimationEnd(animator: Animator) {
        val support = PatchProxy.applyVoidOneRefs(animator, this, SlideOutEndListener::class.java, "1")
        if (support) return
        view?.alpha = 0f
        fragment.dismissDirectly()
    }
}
