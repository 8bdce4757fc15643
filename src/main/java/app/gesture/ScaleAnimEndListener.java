/*
 * Reacts to the end of a scale animation on a ScaleHelpView. If the help view's restoreOnAnimEnd
 * flag is set, its target view gets back its original Y translation, unit scale and full opacity.
 * The help view is then told through onScaleAnimEnd, with the MotionEvent captured at
 * construction.
 */
package app.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;

import com.kwai.library.widget.imageview.scale.ScaleHelpView;

public class ScaleAnimEndListener extends AnimatorListenerAdapter {
    public final ScaleHelpView helpView;
    public final MotionEvent event;

    public ScaleAnimEndListener(ScaleHelpView helpView, MotionEvent event) {
        this.helpView = helpView;
        this.event = event;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (helpView.restoreOnAnimEnd) {
            helpView.targetView.setTranslationY(helpView.originTranslationY);
            helpView.targetView.setScaleX(1f);
            helpView.targetView.setScaleY(1f);
            helpView.targetView.setAlpha(1f);
        }
        // Runs whether or not the target view was restored.
        helpView.onScaleAnimEnd(event);
    }
}
