/*
 * Static hooks for popup creation, showing, dismissal and hiding, each taking a
 * PopupLifecycleListener, its host Activity and the popup. The bodies are empty, so these methods
 * do not invoke the listener's matching callbacks.
 */
package popup.window;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class PopupHooks {

    public static void onPopupCreate(@NonNull PopupLifecycleListener listener, @NonNull Activity host,
                                     com.kwai.library.widget.popup.common.Popup controller) {

    }

    public static void onPopupShow(@NonNull PopupLifecycleListener listener, @NonNull Activity host,
                                   com.kwai.library.widget.popup.common.Popup controller) {

    }

    public static void onPopupDismiss(@NonNull PopupLifecycleListener listener, @NonNull Activity host,
                                      com.kwai.library.widget.popup.common.Popup controller) {

    }

    public static void onPopupHide(@NonNull PopupLifecycleListener listener, @NonNull Activity host,
                                   com.kwai.library.widget.popup.common.Popup controller) {

    }
}
