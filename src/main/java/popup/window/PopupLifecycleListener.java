/*
 * Callbacks for a popup's created, shown, dismissed and hidden stages, each receiving the non-null
 * host Activity and the popup.
 */
package popup.window;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface PopupLifecycleListener {
    void onPopupCreated(@NonNull Activity host, @NonNull com.kwai.library.widget.popup.common.Popup controller);
    void onPopupShown(@NonNull Activity host, @NonNull com.kwai.library.widget.popup.common.Popup controller);
    void onPopupDismissed(@NonNull Activity host, @NonNull com.kwai.library.widget.popup.common.Popup controller);
    void onPopupHidden(@NonNull Activity host, @NonNull com.kwai.library.widget.popup.common.Popup controller);
}
