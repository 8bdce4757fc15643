// Stand-in for React Native's ViewManager (react-android is not served): makes the native views of
// one JS component, sets their props through the manager's prop setters, runs the component's
// commands and lets go of dropped views.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.util.Map;

import uimanager.layout.ThemedReactContext;

public abstract class ViewManager<T extends View, C> {

    /** The JS component name. */
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /** A new view of the component under its React tag, with its first props set. */
    public T createView(int reactTag, ThemedReactContext reactContext, ReadableMap initialProps) {
        T view = createViewInstance(reactContext);
        view.setId(reactTag);
        if (initialProps != null) {
            updateProperties(view, initialProps);
        }
        return view;
    }

    /** Sets each of the props on the view, then ends the update. */
    public void updateProperties(T viewToUpdate, ReadableMap props) {
        ViewManagerPropertyUpdater.updateProps(this, viewToUpdate, props);
        onAfterUpdateTransaction(viewToUpdate);
    }

    protected void onAfterUpdateTransaction(T view) {
    }

    /** Takes the layout data that the view's shadow node collected (a text layout, for one); none here. */
    public void updateExtraData(T view, Object extraData) {
    }

    public void onDropViewInstance(T view) {
    }

    public void receiveCommand(T root, int commandId, ReadableArray args) {
    }

    public Map<String, Integer> getCommandsMap() {
        return null;
    }

    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }

    public Map<String, Object> getExportedViewConstants() {
        return null;
    }
}
