/*
 * Dismiss listener for the installer dialog: it sets the dialog's state to 0, drops its dialog
 * reference and then tells the dialog's listener that the dialog closed.
 */
package app.plugin.installer;

import android.content.DialogInterface;

import com.kwai.framework.plugin.ui.dialog.PluginInstallerDialog;
import com.kwai.robust.PatchProxy;

public final class PluginInstallerDismissListener implements DialogInterface.OnDismissListener {
    public final PluginInstallerDialog dialog;

    public PluginInstallerDismissListener(PluginInstallerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        PluginInstallerDialog installerDialog = this.dialog;
        // When PatchProxy handles the call, the method returns at once and skips both the reset
        // and onMethodExit.
        if (PatchProxy.applyVoidTwoRefsWithListener(installerDialog, it, null, PluginInstallerDialog.class, "23")) {
            return;
        }
        // The reset comes before the callback, so state and dialog are already cleared when
        // onDialogDismissed runs.
        installerDialog.state = 0;
        installerDialog.dialog = null;
        installerDialog.listener.onDialogDismissed();
        PatchProxy.onMethodExit(PluginInstallerDialog.class, "23");
    }
}
