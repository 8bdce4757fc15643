package app.ui.bridge;

import android.content.Context;
import android.view.View;

import app.factory.Readiness;

import f0.a_2;

/**
 * Sets alpha as a float, and z-index and layer type as ints.
 */
public interface ViewAlphaBridge extends Readiness {
    void setAlphaValue(@a_2 View view, float alphaValue);
    void setZIndex(@a_2 View view, int zIndex);
    View createView(@a_2 Context context);
    void setLayer(@a_2 View view, int layerType);
}
