/*
 * Static notification points for a popup's visibility listener. They cover creation, dismissal,
 * cancellation, destruction and discarding, plus notify variants for creation, show and dismiss
 * animations, opening, closing and destruction. Every body is empty, so calling any of them
 * neither invokes the listener nor reads the popup, and the order of calls has no effect. The
 * listener parameter is marked non-null; the popup parameter is not.
 */
package popup.window;

import com.kwai.library.widget.popup.common.PopupInterface;

import androidx.annotation.NonNull;

public final class PopupEventNotifier {

    public static void onCreate(@NonNull PopupInterface.OnVisibilityListener listener,
                                com.kwai.library.widget.popup.common.Popup popup) {

    }

    /**
     * Four methods take an extra int reason: onDismiss, onCancel and the two animation variants.
     * The reason is accepted but never read.
     */
    public static void onDismiss(@NonNull PopupInterface.OnVisibilityListener listener,
                                 com.kwai.library.widget.popup.common.Popup popup, int reason) {

    }

    public static void onCancel(@NonNull PopupInterface.OnVisibilityListener listener,
                                com.kwai.library.widget.popup.common.Popup popup, int reason) {

    }

    public static void onDestroy(@NonNull PopupInterface.OnVisibilityListener listener,
                                 com.kwai.library.widget.popup.common.Popup popup) {

    }

    public static void onDiscard(@NonNull PopupInterface.OnVisibilityListener listener,
                                 com.kwai.library.widget.popup.common.Popup popup) {

    }

    public static void notifyCreate(@NonNull PopupInterface.OnVisibilityListener listener,
                                    com.kwai.library.widget.popup.common.Popup popup) {

    }

    public static void notifyShowAnimation(@NonNull PopupInterface.OnVisibilityListener listener,
                                           com.kwai.library.widget.popup.common.Popup popup, int reason) {

    }

    public static void notifyDismissAnimation(@NonNull PopupInterface.OnVisibilityListener listener,
                                              com.kwai.library.widget.popup.common.Popup popup,int reason) {

    }

    public static void notifyOpen(@NonNull PopupInterface.OnVisibilityListener listener,
                                  com.kwai.library.widget.popup.common.Popup popup) {

    }

    public static void notifyClose(@NonNull PopupInterface.OnVisibilityListener listener,
                                   com.kwai.library.widget.popup.common.Popup popup) {

    }

    public static void notifyDestroy(@NonNull PopupInterface.OnVisibilityListener listener,
                                     com.kwai.library.widget.popup.common.Popup popup) {

    }
}
