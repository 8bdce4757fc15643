package app.ui.bridge;

import android.content.Context;
import android.view.View;

import app.factory.Readiness;

import f0.a_2;

public interface ViewLogBridge extends Readiness {
    /**
     * Logging hooks per view. A click carries a target name plus int x and y coordinates.
     */
    void logViewClick(@a_2 View view, String clickTarget, int x, int y);
    void logViewParam(@a_2 View view, String key, String value);
    View createView(@a_2 Context context);
    void logViewDuration(@a_2 View view, long duration);
    void logViewEvent(@a_2 View view, String target, int count, int index, String key, String value, String path);
    void logViewShown(@a_2 View view);
}
