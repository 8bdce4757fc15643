/*
 * Key listener for the installer dialog: it consumes the back key and runs the dialog's back
 * handling when the key is released, and it leaves every other key unhandled.
 */
package app.plugin.installer;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.kwai.framework.plugin.ui.dialog.PluginInstallerDialog;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class PluginInstallerKeyListener implements DialogInterface.OnKeyListener {
    public final PluginInstallerDialog dialog;

    public PluginInstallerKeyListener(PluginInstallerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface it, int keyCode, KeyEvent event) {
        PluginInstallerDialog installerDialog = this.dialog;
        // A proxy result that is not PatchProxyResult is taken as the Boolean answer, and the body
        // below is skipped.
        if (PatchProxy.isSupport2(PluginInstallerDialog.class, "21")) {
            Object applyFourRefsWithListener = PatchProxy.applyFourRefsWithListener(installerDialog, it, Integer.valueOf(keyCode), event, null, PluginInstallerDialog.class, "21");
            if (applyFourRefsWithListener != PatchProxyResult.class) {
                return ((Boolean) applyFourRefsWithListener).booleanValue();
            }
        }
        // 4 is the back key
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            PatchProxy.onMethodExit(PluginInstallerDialog.class, "21");
            // Returning false lets the dialog handle any key other than back in its usual way.
            return false;
        }
        // One back press sends a down event and an up event. Acting only on ACTION_UP, or on a
        // null event, runs handleBackPressed once per press, and returning true for both events
        // consumes the down event as well.
        if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
            installerDialog.handleBackPressed();
        }
        PatchProxy.onMethodExit(PluginInstallerDialog.class, "21");
        return true;
    }
}
