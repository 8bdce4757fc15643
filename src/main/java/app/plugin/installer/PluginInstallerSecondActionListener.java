/*
 * Button handler that passes a click on the installer dialog's second action to the listener's
 * onNegativeClick.
 */
package app.plugin.installer;

import dialog.ButtonClickListener;
import dialog.PopupDialog;

import android.view.View;

import com.kwai.framework.plugin.ui.dialog.PluginInstallerDialog;
import com.kwai.robust.PatchProxy;

public final class PluginInstallerSecondActionListener implements ButtonClickListener {
    public final PluginInstallerDialog dialog;

    public PluginInstallerSecondActionListener(PluginInstallerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onButtonClick(PopupDialog popupDialog, View view) {
        PluginInstallerDialog installerDialog = this.dialog;
        // When PatchProxy handled the call, the method returns without calling onNegativeClick or
        // onMethodExit.
        if (PatchProxy.applyVoidThreeRefsWithListener(installerDialog, popupDialog, view, null, PluginInstallerDialog.class, "25")) {
            return;
        }
        installerDialog.listener.onNegativeClick();
        // onMethodExit uses the same id, "25", as the proxy check above, and it runs only on the
        // normal path.
        PatchProxy.onMethodExit(PluginInstallerDialog.class, "25");
    }
}
