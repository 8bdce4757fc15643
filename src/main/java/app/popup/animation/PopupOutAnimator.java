/*
 * Exit animation for a popup view. Over 240 ms with deceleration, alpha goes from 1 to 0 and both
 * scales shrink from 1 to 0.8, pivoting on the bottom center. It mirrors PopupInAnimator:
 * registered callbacks are told first, extra animators join the set, and the caller's end listener
 * plus registered listeners are attached. The listeners attached to the set are notified when the
 * whole set ends.
 */
package app.popup.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PopupOutAnimator extends BasePopupAnimator {

    @Override
    public void onStartAnimator(@NotNull View view, @Nullable Animator.AnimatorListener onAnimationEnd) {
        if (PatchProxy.applyVoidTwoRefs(view, onAnimationEnd, this, PopupOutAnimator.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        List<Animator> arrayList = new ArrayList<>();
        // The view ends invisible at 80% size.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{1.0F, 0.0F});
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.0F, 0.8F});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.0F, 0.8F});
        alphaAnimator.setDuration(240L);
        scaleXAnimator.setDuration(240L);
        scaleYAnimator.setDuration(240L);
        // Factor 1.5 gives progress 1-(1-t)^3. Halfway through, progress is 0.875, so scale is
        // about 0.825 and alpha about 0.125.
        alphaAnimator.setInterpolator(new DecelerateInterpolator(1.5F));
        scaleXAnimator.setInterpolator(new DecelerateInterpolator(1.5F));
        scaleYAnimator.setInterpolator(new DecelerateInterpolator(1.5F));
        Intrinsics.checkNotNull(alphaAnimator);
        arrayList.add(alphaAnimator);
        Intrinsics.checkNotNull(scaleXAnimator);
        arrayList.add(scaleXAnimator);
        Intrinsics.checkNotNull(scaleYAnimator);
        arrayList.add(scaleYAnimator);

        // Every callback gets the view and the same end listener, in order, before the set starts.
        for (PopupInterface.AnimatorCallback callback : getPopupCallbacks()) {
            callback.onStartAnimator(view, onAnimationEnd);
        }
        // Extra animators from the base class run in parallel with the fade and shrink.
        Iterator<Animator> animatorIterator = getAnimators().iterator();
        while (animatorIterator.hasNext()) {
            arrayList.add(animatorIterator.next());
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(arrayList);
        // With a null end listener, only the registered listeners are notified.
        if (onAnimationEnd != null) {
            animatorSet.addListener(onAnimationEnd);
        }
        Iterator<Animator.AnimatorListener> listenerIterator = getListeners().iterator();
        while (listenerIterator.hasNext()) {
            animatorSet.addListener(listenerIterator.next());
        }

        // Scale around the bottom center of the view.
        if (!PatchProxy.applyVoidOneRefs(view, this, PopupOutAnimator.class, "2")) {
            view.setPivotX(view.getWidth() / 2.0F);
            view.setPivotY(view.getHeight());
        }
        // Starts the fade, the scales and any extra animators together.
        animatorSet.start();
    }
}
