/*
 * Touch listener that plays a press animation on down and a release animation on up, and clears
 * animation on cancel. It then returns whatever the touched view's own onTouchEvent returns. The
 * stored view is animated, or the touched view when none is stored. Other actions only pass
 * through.
 */
package app.qrscan;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.kwai.robust.PatchProxy;

/**
 * Plays press and release animations on touch and passes the event on to the view.
 */
public final class TouchAnimationListener implements View.OnTouchListener {

    public final View view;
    public final AnimationResIds animations;

    public TouchAnimationListener(View view, AnimationResIds anims) {
        this.view        = view;
        this.animations = anims;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // ensure view is valid
        if (v == null) {
            // A null touched view leaves the event unconsumed and plays nothing.
            return false;
        }

        // Play animation for touch events
        View view = this.view != null ? this.view : v;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!PatchProxy.applyVoidTwoRefs(animations, view, null, AnimationResIds.class, "1")
                        && animations.pressAnimRes != 0) {
                    view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animations.pressAnimRes));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!PatchProxy.applyVoidTwoRefs(animations, view, null, AnimationResIds.class, "2")
                        && animations.releaseAnimRes != 0) {
                    view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animations.releaseAnimRes));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel stops any running animation instead of playing the release one.
                if (!PatchProxy.applyVoidOneRefs(view, null, AnimationResIds.class, "3")) {
                    view.clearAnimation();
                }
                break;
            default:
                break;
        }

        // Let the view handle the event
        return v.onTouchEvent(event);
    }

}
