package app.ui.bridge;

import android.content.Context;
import android.view.ViewGroup;

import app.factory.Readiness;

import androidx.annotation.NonNull;

/**
 * Declares creating a ViewGroup, counting its children and setting a named string attribute on it.
 */
public interface ViewGroupBridge extends Readiness {
    int getChildCount(@NonNull ViewGroup parentView);
    void setGroupAttribute(@NonNull ViewGroup groupView, String attribute, String value);
    ViewGroup createGroup(@NonNull Context context);
}
