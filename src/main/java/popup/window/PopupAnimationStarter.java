package popup.window;

import android.animation.Animator;
import android.view.View;

import com.kwai.library.widget.popup.common.PopupInterface;

public final class PopupAnimationStarter implements PopupInterface.AnimationCallback {

    public final PopupInterface.AnimatorFactory animatorProvider;

    public PopupAnimationStarter(PopupInterface.AnimatorFactory animatorProvider) {
        this.animatorProvider = animatorProvider;
    }

    @Override
    public final void startAnimation(View targetView, final Animator.AnimatorListener listener) {
        final Animator innerAnimator = this.animatorProvider.createAnimator(targetView);
        // A null animator means no animation runs and the listener is never called.
        if (innerAnimator != null) {
            innerAnimator.addListener(listener);
            innerAnimator.start();
        }
    }
}
