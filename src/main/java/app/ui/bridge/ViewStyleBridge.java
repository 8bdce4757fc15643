package app.ui.bridge;

import android.content.Context;
import android.view.View;

import app.factory.Readiness;

import f0.a_2;

/**
 * Style operations applied per view. Durations and delays are long values, and paddings are int
 * values.
 */
public interface ViewStyleBridge extends Readiness {
    void setDuration(@a_2 View view, long duration);
    void clearStyle(@a_2 View view);
    void setDelay(@a_2 View view, long duration);
    View createView(@a_2 Context context);
    void resetStyle(@a_2 View view);
    void setPaddingTop(@a_2 View view, int padding);
    void setPaddingStart(@a_2 View view, int padding);
}
