package app.ui.bridge;

import android.content.Context;
import android.view.View;

import app.factory.Readiness;

import androidx.annotation.NonNull;

/**
 * Declares visibility and interaction operations for a view: showing, hiding and setting
 * visibility, minimum width and height, clickable and enabled state, focus, tagging and detaching,
 * plus creation from a Context.
 */
public interface ViewVisibilityBridge extends Readiness {
    void hide(@NonNull View view);
    View createView(@NonNull Context context);
    void setVisibility(@NonNull View view, int visibility);
    void setTag(@NonNull View view, Object tag);
    void setMinHeight(@NonNull View view, int minHeight);
    void setClickable(@NonNull View view, boolean clickable);
    void detachView(@NonNull View view);
    void setMinWidth(@NonNull View view, int minWidth);
    void show(@NonNull View view);
    void setEnabledState(@NonNull View view, boolean enabled);
    void requestFocusView(@NonNull View view);
}
