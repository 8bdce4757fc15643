/*
 * Popup state listener that tracks the installer dialog's lifecycle. When the popup shows, it sets
 * the dialog's state to 2. When the popup is dismissed, it sets the state to 0, clears the popup
 * reference and calls the listener's onPopupDismissed. Open, dismiss-animation, create and destroy
 * events are only passed on to PopupEventNotifier, together with this listener and the popup.
 */
package app.plugin.installer;

import com.kwai.framework.plugin.ui.dialog.PluginInstallerDialog;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;

import popup.window.PopupEventNotifier;

public final class PluginInstallerPopupListener implements PopupInterface.PopupStateListener {
    public final PluginInstallerDialog dialog;

    public PluginInstallerPopupListener(PluginInstallerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onOpen(Popup popup) {
        PopupEventNotifier.notifyOpen(this, popup);
    }

    @Override
    public void onShow(Popup popup) {
        // When PatchProxy handles the call, the method returns early and the state is left
        // unchanged.
        if (PatchProxy.applyVoidOneRefs(popup, this, PluginInstallerPopupListener.class, "1")) {
            return;
        }
        PluginInstallerDialog installerDialog = this.dialog;
        installerDialog.state = 2;
    }

    @Override
    public void onDismissAnimation(Popup popup, int i) {
        PopupEventNotifier.notifyDismissAnimation(this, popup, i);
    }

    @Override
    public void onDismiss(Popup popup, int pos) {
        // pos goes only to PatchProxy; the dismissal below does not use it.
        if (PatchProxy.applyVoidObjectInt(PluginInstallerPopupListener.class, "2", this, popup, pos)) {
            return;
        }
        PluginInstallerDialog installerDialog = this.dialog;
        // State and popup are cleared before the callback, so onPopupDismissed runs with the
        // dialog at state 0 and holding no popup.
        installerDialog.state = 0;
        installerDialog.popup = null;
        installerDialog.listener.onPopupDismissed();
    }

    @Override
    public void onDestroy(Popup popup) {
        PopupEventNotifier.notifyDestroy(this, popup);
    }

    @Override
    public void onCreate(Popup popup) {
        PopupEventNotifier.notifyCreate(this, popup);
    }
}
