/*
 * Declares callbacks for animation start, end, cancel and visibility changes.
 */
package app.ui.callback;

public interface AnimationCallback {

    void onCancel();
    void onEnd();
    void onVisibilityChanged(boolean visible);

    void onAnimationStart();
}
