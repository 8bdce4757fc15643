package app.ui.bridge;

import android.content.Context;
import android.view.View;

import app.factory.Readiness;

import androidx.annotation.NonNull;

/**
 * Declares style operations for a view: duration and delay values, top and start padding, and
 * clearing or resetting its style, plus creation from a Context.
 */
public interface ViewStyleBridge extends Readiness {
    void setDuration(@NonNull View view, long duration);
    void clearStyle(@NonNull View view);
    void setDelay(@NonNull View view, long duration);
    View createView(@NonNull Context context);
    void resetStyle(@NonNull View view);
    void setPaddingTop(@NonNull View view, int padding);
    void setPaddingStart(@NonNull View view, int padding);
}
