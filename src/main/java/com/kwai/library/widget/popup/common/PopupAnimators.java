package com.kwai.library.widget.popup.common;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/** Slide animations of bottom popups. */
public final class PopupAnimators {

    private PopupAnimators() {
    }

    /** Slides view up from below its bottom edge. */
    public static Animator bottomIn(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getHeight(), 0f);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        return animator;
    }

    /** Slides view down out of sight. */
    public static Animator bottomOut(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, view.getHeight());
        animator.setDuration(240);
        return animator;
    }
}
