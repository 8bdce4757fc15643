package animation;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator helpers.
 */
public final class AnimatorUtils {

    private AnimatorUtils() {
    }

    /** An animator listener that does nothing until a subclass overrides what it needs. */
    public static class SimpleAnimatorListener extends AnimatorListenerAdapter {
    }
}
