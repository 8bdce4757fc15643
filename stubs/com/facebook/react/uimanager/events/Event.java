// Stand-in for React Native's view Event (react-android
// is not served): an event of one view, found by its tag, that delivers itself to RCTEventEmitter.
package com.facebook.react.uimanager.events;

public abstract class Event {
    private int viewTag;

    protected Event(int viewTag) {
        this.viewTag = viewTag;
    }

    /** The tag of the view the event is for. */
    public final int getViewTag() {
        return viewTag;
    }

    /** Points the event at another view tag. */
    public final void setViewTag(int viewTag) {
        this.viewTag = viewTag;
    }

    public abstract void dispatch(RCTEventEmitter rctEventEmitter);
}
