/*
 * Tears down the views of an AnimationContainer. The image is cleared and removed from rootLayout,
 * the Lottie animation is cancelled and hidden, and the dismiss callback runs last if one was
 * given.
 */
package app.splash.anim;

import android.view.View;

public final class ViewRemoveRunnable implements Runnable {
    public final AnimationContainer container;
    public final AnimationContainer.DismissCallback  dismissCallback;

    public ViewRemoveRunnable(AnimationContainer container, AnimationContainer.DismissCallback dismissCallback) {
        this.container = container;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public final void run() {
        AnimationContainer container = this.container;
        AnimationContainer.DismissCallback dismissCallback = this.dismissCallback;
        container.imageView.setImageDrawable(null);
        container.rootLayout.removeView(container.imageView);
        container.lottieView.cancelAnimation();
        // INVISIBLE keeps the Lottie view in the layout and holding its space, unlike the image
        // view, which is removed.
        container.lottieView.setVisibility(View.INVISIBLE);

        if (dismissCallback != null) dismissCallback.onDismiss();

    }
}
