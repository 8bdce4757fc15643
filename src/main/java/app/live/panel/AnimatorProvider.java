package app.live.panel;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * <p>
 * 为指定 View 提供 ViewPropertyAnimator 对象
 * </p>
 */
public interface AnimatorProvider {
    /**
     * Returns the animator to run on the given view.
     */
    ViewPropertyAnimator getAnimator(View view);
}
