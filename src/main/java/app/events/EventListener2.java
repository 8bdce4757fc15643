package app.events;

import android.content.Context;

import com.facebook.react.bridge.CatalystInstance;

import app.bridge.BridgeParams;

/**
 * Marks the receiver of the app's events that passes them on to the JS pages: a page's instance
 * adds a listener (a JS callback name) for an event type, and removes it again.
 */
public interface EventListener2 {
    void addListener(Context context, CatalystInstance instance, BridgeParams params);

    /** Removes the page's listener of that name, or every listener of the type when none is named. */
    void removeListener(CatalystInstance instance, BridgeParams params);
}
