package app.ui.bridge;

import android.content.Context;
import android.view.View;

import app.factory.Readiness;

import com.tkruntime.v8.V8Function;

import f0.a_2;

/**
 * Animation, transition and child-placement operations. Each listener hook takes its own
 * V8Function per view.
 */
public interface ViewAnimationBridge extends Readiness {
    void startFadeOut(@a_2 View view);
    void startFadeIn(@a_2 View view);
    void clearAnimation(@a_2 View view);
    void finishAnimation(@a_2 View view);
    void pauseAnimation(@a_2 View view);
    void onAnimationCancel(@a_2 View view, V8Function callback);
    void onTransitionCancel(@a_2 View view, V8Function callback);
    /**
     * insertAfter, insertBefore and replaceChild all address a position inside parent by an int
     * index.
     */
    void insertAfter(@a_2 View parent, int index, View view);
    void setTranslationY(@a_2 View view, float translationY);
    void cancelAnimation(@a_2 View view);
    void startAnimation(@a_2 View view);
    void removeAnimation(@a_2 View view);
    void resumeAnimation(@a_2 View view);
    /**
     * Takes duration and delay as longs, plus an int layer.
     */
    void animateTo(@a_2 View view, long duration, long delay, int layer);
    void onTransitionEnd(@a_2 View view, V8Function callback);
    void setEnabledAnimation(@a_2 View view, boolean enabled);
    void setVisibleAnimation(@a_2 View view, boolean visible);
    void insertBefore(@a_2 View parent, int index, View view);
    void replaceChild(@a_2 View parent, int index, View child);
    void onTransitionStart(@a_2 View view, V8Function callback);
    void onAnimationEnd(@a_2 View view, V8Function callback);
    void setAnimationDelay(@a_2 View view, long duration);
    void onAnimationStart(@a_2 View view, V8Function callback);
    View createView(@a_2 Context context);
    void setTag(@a_2 View view, Object tag);
    void onAnimationRepeat(@a_2 View view, V8Function callback);
}
