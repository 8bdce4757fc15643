/*
 * An animator listener that reports only start and end to subclasses. The end callback is reposted
 * to the main thread through a handler, while start is passed on at once on the calling thread.
 * Cancel, pause, repeat and resume are final and do nothing.
 */
package app.util3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

public class MainThreadAnimatorListener extends AnimatorListenerAdapter {

    public Handler mainHandler;

    public MainThreadAnimatorListener() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void dispatchAnimationEnd(Animator animation) {
    }

    public void onAnimationBegan(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        // Posting always defers, even on the main thread, so dispatchAnimationEnd runs after the
        // current message has finished.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MainThreadAnimatorListener.this.dispatchAnimationEnd(animation);
            }
        });
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        onAnimationBegan(animation);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationPause(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationResume(Animator animation) {
    }
}
