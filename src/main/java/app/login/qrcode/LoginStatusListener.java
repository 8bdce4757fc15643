/*
 * Completes login once the plugin install reports success after the login activity has returned.
 * It takes the response stored by the login plugin, clears the stored copy, and pushes the
 * response through the fragment's login helper before reporting success to the login fragment.
 */
package app.login.qrcode;

import plugininstall.InstallDialog;

import com.kwai.robust.PatchProxy;

import loginplugin.LoginPluginApi;

import app.factory.FactoryHolder;

import loginmodel.LoginResponse;

public class LoginStatusListener implements InstallDialog.InstallDialogListener {
    public final QrCodeLoginFragment fragment;

    public LoginStatusListener(QrCodeLoginFragment qrCodeLoginFragment) {
        this.fragment = qrCodeLoginFragment;
    }

    @Override
    public void onInstallSuccess() {
        if (!PatchProxy.applyVoid(this, LoginStatusListener.class, "1")) {
            LoginPluginApi loginPluginApi = (LoginPluginApi) FactoryHolder.get(-1041986752);
            LoginResponse loginResponse = loginPluginApi.getLoginResponse();
            loginPluginApi.resetLoginResponse();
            this.fragment.loginDispatcher.fillLoginInfo(loginResponse);
            // The source is set after fillLoginInfo and before updateLoginInfo, so only the update
            // sees the value 20.
            loginResponse.mLoginSource = 20;
            this.fragment.loginDispatcher.updateLoginInfo(loginResponse);
            this.fragment.loginFragment.onLoginSuccess(loginResponse, false, false);
        }
    }
}
