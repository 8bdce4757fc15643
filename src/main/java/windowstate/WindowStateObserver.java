/*
 * Turns a window's layout passes into Listener calls. register wraps the listener in a
 * global-layout callback on the decor view and keeps that callback in a static map keyed by the
 * listener, so unregister can detach the same callback. Each pass reports onWindowChanged with
 * type 0.
 */
package windowstate;

import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells listeners when a dialog window's layout changes.
 */
public final class WindowStateObserver {
    private static final Map<Listener, ViewTreeObserver.OnGlobalLayoutListener> OBSERVERS = new HashMap<>();

    private WindowStateObserver() {
    }

    public static void register(Window window, Listener listener) {
        ViewTreeObserver.OnGlobalLayoutListener observer = () -> listener.onWindowChanged(0);
        // The map holds one callback per listener, so registering a listener again replaces its
        // entry here.
        OBSERVERS.put(listener, observer);
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(observer);
    }

    public static void unregister(Window window, Listener listener) {
        // Removing first means a repeated unregister, or one for an unknown listener, finds null
        // and does nothing.
        ViewTreeObserver.OnGlobalLayoutListener observer = OBSERVERS.remove(listener);
        if (observer != null) {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(observer);
        }
    }

    /** Told when a window starts to change and when it has changed. */
    public interface Listener {
        void onWindowChangeStart(int type);

        void onWindowChanged(int type);
    }
}
