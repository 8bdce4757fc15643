/*
 * Static cancel notification point for a view callback and popup; its empty body reads neither
 * argument.
 */
package popup.window;

import com.kwai.library.widget.popup.common.PopupInterface;

import androidx.annotation.NonNull;

public final class PopupCancelNotifier {

    public static void notifyCancel(@NonNull PopupInterface.ViewCallback listener,
                                    com.kwai.library.widget.popup.common.Popup popup) {

    }
}
