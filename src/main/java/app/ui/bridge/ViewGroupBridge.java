package app.ui.bridge;

import android.content.Context;
import android.view.ViewGroup;

import app.factory.Readiness;

import f0.a_2;

/**
 * Creates groups and reads child counts. Attributes are set as string name and value pairs.
 */
public interface ViewGroupBridge extends Readiness {
    int getChildCount(@a_2 ViewGroup parentView);
    void setGroupAttribute(@a_2 ViewGroup groupView, String attribute, String value);
    ViewGroup createGroup(@a_2 Context context);
}
