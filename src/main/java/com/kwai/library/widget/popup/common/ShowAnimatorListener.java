/*
 * Ties a popup's show animation to the popup: it marks the show's start when the animation begins
 * and, at its end, clears the animating flag before telling the popup the show ended.
 */
package com.kwai.library.widget.popup.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Ends a popup's show at the end of its show animation. */
public class ShowAnimatorListener extends AnimatorListenerAdapter {

    private final Popup popup;

    public ShowAnimatorListener(Popup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        popup.onShowStart();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        popup.setAnimating(false);
        popup.onShowEnd();
    }
}
