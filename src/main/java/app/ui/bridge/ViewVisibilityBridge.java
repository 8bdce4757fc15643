package app.ui.bridge;

import android.content.Context;
import android.view.View;

import app.factory.Readiness;

import f0.a_2;

/**
 * Visibility and state setters per view. setVisibility takes a raw int, while hide and show take
 * no value.
 */
public interface ViewVisibilityBridge extends Readiness {
    void hide(@a_2 View view);
    View createView(@a_2 Context context);
    void setVisibility(@a_2 View view, int visibility);
    void setTag(@a_2 View view, Object tag);
    void setMinHeight(@a_2 View view, int minHeight);
    void setClickable(@a_2 View view, boolean clickable);
    void detachView(@a_2 View view);
    void setMinWidth(@a_2 View view, int minWidth);
    void show(@a_2 View view);
    void setEnabledState(@a_2 View view, boolean enabled);
    void requestFocusView(@a_2 View view);
}
