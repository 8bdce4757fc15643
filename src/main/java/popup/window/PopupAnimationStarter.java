/*
 * Animation callback that builds an animator for the target view through the given factory,
 * attaches the caller's listener and starts it. Callers receive listener events even when the
 * factory supplies no animator.
 */
package popup.window;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.kwai.library.widget.popup.common.PopupInterface;

public final class PopupAnimationStarter implements PopupInterface.AnimationCallback {

    public final PopupInterface.AnimatorFactory animatorProvider;

    public PopupAnimationStarter(PopupInterface.AnimatorFactory animatorProvider) {
        this.animatorProvider = animatorProvider;
    }

    @Override
    public final void startAnimation(View targetView, final Animator.AnimatorListener listener) {
        Animator innerAnimator = this.animatorProvider.createAnimator(targetView);
        // A null animator is replaced by an empty one so the listener still hears start and end.
        if (innerAnimator == null) {
            innerAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(0);
        }
        // The listener is added before start so the start event is not missed.
        innerAnimator.addListener(listener);
        innerAnimator.start();
    }
}
