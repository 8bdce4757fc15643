/*
 * Static registry that attaches one KeyboardLayoutListener to a window's decor view for each
 * KeyboardHeightListener, and removes it again. The map holds each callback's layout listener so
 * detachFromWindow can find what to unregister. Its weak keys let an entry vanish once the
 * callback is no longer referenced elsewhere. Register and detach with the same window, because
 * detach unregisters only from the given window's decor view.
 */
package popup.window;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class KeyboardListenerRegistry {
    /**
     * Keyed by callback, so one callback has at most one layout listener at a time, across all
     * views.
     */
    public static final WeakHashMap<KeyboardListenerRegistry.KeyboardHeightListener, ViewTreeObserver.OnGlobalLayoutListener> listenerMap = new WeakHashMap<>();

    public static void attachToWindow(@NonNull Window window, @NonNull KeyboardListenerRegistry.KeyboardHeightListener listener) {
        addKeyboardListener(window.getDecorView(), listener);
    }

    public static void detachFromWindow(@NonNull Window window, @NonNull KeyboardListenerRegistry.KeyboardHeightListener listener) {
        ViewTreeObserver viewTreeObserver = window.getDecorView().getViewTreeObserver();
        // Removing the map entry means a later addKeyboardListener for the same callback registers
        // afresh.
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = listenerMap.remove(listener);
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
    }

    public static void addKeyboardListener(@NonNull View decorView, @NonNull KeyboardListenerRegistry.KeyboardHeightListener listener) {

        // A callback that is already present is ignored even when a different decor view is
        // passed, so it keeps reporting for the first view only.
        if (listenerMap.get(listener) != null) {
            return;
        }

        WeakReference viewRef = new WeakReference<>(decorView);
        WeakReference listenerRef = new WeakReference<>(listener);
        KeyboardLayoutListener globalLayoutListener = new KeyboardLayoutListener(viewRef, listenerRef);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // Stored after registration so the map entry and the observer stay paired for
        // detachFromWindow.
        listenerMap.put(listener, globalLayoutListener);
    }

    /**
     * Receives the pixel amount by which the visible height shrank (open) or grew (close).
     */
    public interface KeyboardHeightListener {
        void onKeyboardOpen(int keyboardHeight);

        void onKeyboardClose(int keyboardHeight);
    }
}
