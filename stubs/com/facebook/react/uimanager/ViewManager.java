// Stand-in for React Native's ViewManager (react-android is not served): makes the native views of
// one JS component, sets their props through the manager's prop setters, runs the component's
// commands and lets go of dropped views.
package com.facebook.react.uimanager;

import uimanager.layout.ReactProps;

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

    /** The fork's form used by the native pre-render (NSR): a view with no tag or props yet. */
    public T createView(ThemedReactContext reactContext, ReactProps props, Object stateWrapper, Object jsResponderHandler) {
        T view = createViewInstance(reactContext);
        if (props != null) {
            updateProperties(view, props);
        }
        return view;
    }

    /** Sets props collected in the shadow tree. */
    public void updateProperties(T viewToUpdate, ReactProps props) {
        updateProperties(viewToUpdate, props.getMap());
    }

    /** The fork's hooks around props that native code (NSR), not JS, sets; the base does nothing. */
    public void updateViewFromNativeStart(T view) {
    }

    public void updateViewFromNativeEnd(T view) {
    }

    /** Tells the manager of its view's NSR state; the base does nothing. */
    public void updateNsrViewState(T view, com.facebook.react.views.nsr.NsrComponentState state) {
    }

    /** A pre-rendered view taken over by the React tag newTag. */
    public void updateViewReuseTag(T view, int oldTag, int newTag) {
        view.setId(newTag);
    }

    /** Takes the layout data that the view's shadow node collected (a text layout, for one); none here. */
    public void updateExtraData(T view, Object extraData) {
    }

    /** Binds a view that NSR made before the React context existed to that context; nothing to do by default. */
    public void bindForNsrView(ThemedReactContext context, T view, Object jsResponderHandler) {
    }

    /** Extra data restored from a saved NSR snapshot, with the context of the root view. */
    public void updateExtraData(T view, android.content.Context context, Object extraData) {
        updateExtraData(view, extraData);
    }

    /** Sets a text span of a kind that only this manager knows (SpanType.UNSET) on the text; none by default. */
    public void resolveExtraTextSapn(android.text.SpannableStringBuilder text, int start, int end, String type, Map<String, Object> extra) {
    }

    /** UI info that the view gave NSR when its page was saved (NsrUiInfoProvider); nothing to restore by default. */
    public void updateExtraUIData(T view, String uiData) {
    }

    private boolean nsrState;

    /** Marks a manager whose views NSR makes before the React context exists. */
    public void setNsrState(boolean nsrState) {
        this.nsrState = nsrState;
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
