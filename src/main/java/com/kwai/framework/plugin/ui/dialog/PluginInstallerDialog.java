package com.kwai.framework.plugin.ui.dialog;

import android.app.Dialog;

import com.kwai.library.widget.popup.common.Popup;

/**
 * The plugin installer's dialog: shown either as a platform dialog or as a popup, with three
 * buttons (app/plugin/installer: the first is positive, the other two negative). state is 0 while
 * nothing shows and 2 while the popup shows.
 */
public class PluginInstallerDialog implements installer.InstallerPage {
    /** Told what the user does with the dialog. */
    public interface Listener {
        void onPositiveClick();

        void onNegativeClick();

        void onDialogDismissed();

        void onPopupDismissed();
    }

    public final Listener listener;
    public int state;
    public Dialog dialog;
    public Popup popup;

    public PluginInstallerDialog(Listener listener) {
        this.listener = listener;
    }

    /** Back closes what is shown; its dismiss listener then resets the state and tells the listener. */
    public void handleBackPressed() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (popup != null) {
            popup.dismiss();
        }
    }
}
