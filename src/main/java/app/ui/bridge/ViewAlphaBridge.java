/*
 * Declares setters for a view's alpha, z-index and layer type, plus view creation from a Context.
 */
package app.ui.bridge;

import android.content.Context;
import android.view.View;

import app.factory.Readiness;

import androidx.annotation.NonNull;

public interface ViewAlphaBridge extends Readiness {
    void setAlphaValue(@NonNull View view, float alphaValue);
    void setZIndex(@NonNull View view, int zIndex);
    View createView(@NonNull Context context);
    void setLayer(@NonNull View view, int layerType);
}
