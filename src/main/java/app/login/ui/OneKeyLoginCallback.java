/*
 * Handles the outcome of a one-key login attempt started from the history dialog. A success opens
 * the login dialog when the carrier-masked phone is non-empty and does not match the bound phone;
 * ResultCallbackHandler then turns that dialog's result into a TRUE on otherLoginClickCallback.
 * Every other outcome falls through to OtherLoginPresenter.launchLogin.
 */
package app.login.ui;

import app.login.ui.OtherLoginPresenter.DialogHost;

import com.velbeno.login.util.LoginDialogLauncher;
import com.velbeno.login.util.LoginPageLauncher;

import java.util.Objects;

import app.util3.SimCardUtil;

import loginparams.OneKeyLoginResult;
import onekey.OneKeyLoginListener;

public final class OneKeyLoginCallback implements OneKeyLoginListener {
    public final DialogHost dialogHost;

    @Override // onekey.OneKeyLoginListener
    public final void onResult(boolean success, Object rawResult, String message) {

        DialogHost dialogHost = this.dialogHost;
        OneKeyLoginResult result = (OneKeyLoginResult) rawResult;
        Objects.requireNonNull(dialogHost);

        if (success) {
            // A carrier phone that differs from the stored one goes through the login dialog
            if (!util.StringUtils.isEmpty(carrier.CarrierAuth.getMaskedPhone())
                    && !SimCardUtil.matchesWildcard(carrier.CarrierAuth.getMaskedPhone(), bindinfo.BindInfoProvider.getBindPhone())) {

                LoginDialogLauncher.start(dialogHost.presenter.getContext(), dialogHost.presenter.loginParams, new ResultCallbackHandler(dialogHost), LoginPageLauncher.FromPage.DIALOG_HISTORY_ONE_KEY);

                return;
            }
        }

        // Reached on failure, on an empty masked phone, and when the masked phone matches the
        // bound one under SimCardUtil's wildcard comparison.
        OtherLoginPresenter.launchLogin(dialogHost.presenter.getContext(), LoginPageLauncher.FromPage.DIALOG_HISTORY_ONE_KEY, dialogHost.presenter.loginParams, dialogHost.presenter.otherLoginClickCallback);

    }

    public OneKeyLoginCallback(DialogHost dialogHost) {
        this.dialogHost = dialogHost;
    }
}
