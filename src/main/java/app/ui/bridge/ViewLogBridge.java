package app.ui.bridge;

import android.content.Context;
import android.view.View;

import app.factory.Readiness;

import androidx.annotation.NonNull;

/**
 * Declares logging hooks tied to a view: clicks with a target and x, y position, being shown,
 * duration, single key-value parameters, and a fuller event record.
 */
public interface ViewLogBridge extends Readiness {
    void logViewClick(@NonNull View view, String clickTarget, int x, int y);
    void logViewParam(@NonNull View view, String key, String value);
    View createView(@NonNull Context context);
    void logViewDuration(@NonNull View view, long duration);
    /**
     * logViewEvent carries target, count, index, a key-value pair and a path in one call.
     */
    void logViewEvent(@NonNull View view, String target, int count, int index, String key, String value, String path);
    void logViewShown(@NonNull View view);
}
