/*
 * Button handler that passes a click on the installer dialog's third action to the listener's
 * onNegativeClick, the same callback the second action uses.
 */
package app.plugin.installer;

import dialog.ButtonClickListener;
import dialog.PopupDialog;

import android.view.View;

import com.kwai.framework.plugin.ui.dialog.PluginInstallerDialog;
import com.kwai.robust.PatchProxy;

public final class PluginInstallerThirdActionListener implements ButtonClickListener {
    public final PluginInstallerDialog dialog;

    public PluginInstallerThirdActionListener(PluginInstallerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onButtonClick(PopupDialog popupDialog, View view) {
        PluginInstallerDialog installerDialog = this.dialog;
        // When PatchProxy handles the call under id "26", the method returns early and skips both
        // the callback and onMethodExit.
        if (PatchProxy.applyVoidThreeRefsWithListener(installerDialog, popupDialog, view, null, PluginInstallerDialog.class, "26")) {
            return;
        }
        installerDialog.listener.onNegativeClick();
        PatchProxy.onMethodExit(PluginInstallerDialog.class, "26");
    }
}
