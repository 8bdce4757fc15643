/*
 * Button handler that passes a click on the installer dialog's first action to the listener's
 * onPositiveClick.
 */
package app.plugin.installer;

import dialog.ButtonClickListener;
import dialog.PopupDialog;

import android.view.View;

import com.kwai.framework.plugin.ui.dialog.PluginInstallerDialog;
import com.kwai.robust.PatchProxy;

public final class PluginInstallerFirstActionListener implements ButtonClickListener {
    public final PluginInstallerDialog dialog;

    public PluginInstallerFirstActionListener(PluginInstallerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onButtonClick(PopupDialog popupDialog, View view) {
        PluginInstallerDialog installerDialog = this.dialog;
        // When PatchProxy reports that it handled the call, the method returns at once, and
        // neither onPositiveClick nor onMethodExit runs.
        if (PatchProxy.applyVoidThreeRefsWithListener(installerDialog, popupDialog, view, null, PluginInstallerDialog.class, "24")) {
            return;
        }
        // popupDialog and view go only to PatchProxy, so the listener receives no click data.
        installerDialog.listener.onPositiveClick();
        PatchProxy.onMethodExit(PluginInstallerDialog.class, "24");
    }
}
