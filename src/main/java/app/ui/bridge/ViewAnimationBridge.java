/*
 * Declares animation operations on views: fading in and out, starting, pausing, resuming,
 * cancelling, finishing, clearing and removing animations, timed animateTo, translation, delay,
 * enabled and visible animation flags, and V8Function callbacks for animation start, end, repeat
 * and cancel and for transition start, end and cancel.
 */
package app.ui.bridge;

import android.content.Context;
import android.view.View;

import app.factory.Readiness;

import com.tkruntime.v8.V8Function;

import androidx.annotation.NonNull;

public interface ViewAnimationBridge extends Readiness {
    void startFadeOut(@NonNull View view);
    void startFadeIn(@NonNull View view);
    void clearAnimation(@NonNull View view);
    void finishAnimation(@NonNull View view);
    void pauseAnimation(@NonNull View view);
    void onAnimationCancel(@NonNull View view, V8Function callback);
    void onTransitionCancel(@NonNull View view, V8Function callback);
    /**
     * insertAfter, insertBefore and replaceChild differ from the rest: they take a parent view and
     * a child index, then the view to place.
     */
    void insertAfter(@NonNull View parent, int index, View view);
    void setTranslationY(@NonNull View view, float translationY);
    void cancelAnimation(@NonNull View view);
    void startAnimation(@NonNull View view);
    void removeAnimation(@NonNull View view);
    void resumeAnimation(@NonNull View view);
    /**
     * The duration and delay are long values and layer an int; no units are fixed by this
     * interface.
     */
    void animateTo(@NonNull View view, long duration, long delay, int layer);
    void onTransitionEnd(@NonNull View view, V8Function callback);
    void setEnabledAnimation(@NonNull View view, boolean enabled);
    void setVisibleAnimation(@NonNull View view, boolean visible);
    void insertBefore(@NonNull View parent, int index, View view);
    void replaceChild(@NonNull View parent, int index, View child);
    void onTransitionStart(@NonNull View view, V8Function callback);
    void onAnimationEnd(@NonNull View view, V8Function callback);
    void setAnimationDelay(@NonNull View view, long duration);
    void onAnimationStart(@NonNull View view, V8Function callback);
    View createView(@NonNull Context context);
    void setTag(@NonNull View view, Object tag);
    void onAnimationRepeat(@NonNull View view, V8Function callback);
}
