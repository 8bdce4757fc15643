/*
 * Copies each frame's animated value into a MutableLiveData, so observers follow a running
 * ValueAnimator.
 */
package app.live.animation

import android.animation.ValueAnimator
import androidx.lifecycle.MutableLiveData
import com.kwai.robust.PatchProxy

internal class AnimatorLiveDataUpdater(private val liveData: MutableLiveData<Float>) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, AnimatorLiveDataUpdater::class.java, "1")) {
            return
        }

        // The cast expects the animator to produce Float values.
        liveData.value = animator.animatedValue as Float
    }
}
