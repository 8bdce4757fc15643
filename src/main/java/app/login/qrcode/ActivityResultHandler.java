/*
 * Handles the result of the plugin login activity started by QrCodeLoginFragment. On RESULT_OK it
 * runs the plugin install again with a LoginStatusListener, so the login response is taken on
 * success; on result code 2 it passes that code to the host activity and finishes it.
 */
package app.login.qrcode;

import android.content.Intent;

import plugininstall.InstallDialog;
import plugininstall.PluginInstaller;

import com.kwai.plugin.dva.Dva;

import callback.ActivityResultListener;

public final class ActivityResultHandler implements ActivityResultListener {
    public final QrCodeLoginFragment host;

    public ActivityResultHandler(QrCodeLoginFragment qrCodeLoginFragment) {
        this.host = qrCodeLoginFragment;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        QrCodeLoginFragment qrCodeLoginFragment = this.host;
        // -1 is Activity.RESULT_OK; requestCode is not checked.
        if (resultCode == -1 && qrCodeLoginFragment.getActivity() != null) {
            InstallDialog.Builder builder = InstallDialog.with(qrCodeLoginFragment.getActivity()).setListener(new LoginStatusListener(qrCodeLoginFragment));
            PluginInstaller.install(Dva.instance().getPluginInstallManager(), QrCodeLoginFragment.LOGIN_TITLE, builder);
        } else if (resultCode == 2) {
            qrCodeLoginFragment.getActivity().setResult(2);
            qrCodeLoginFragment.getActivity().finish();
        }
    }
}
