/*
 * Reacts to a throttled tap on the QR login entry. With the agreement checked it launches the
 * login activity at once; otherwise it hides the keyboard and shows the agreement dialog, whose
 * dismiss listener may launch it afterwards.
 */
package app.login.qrcode;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import dialog.AgreementDialogConfig;

import util.ActivityUtils;

import agreement.AgreementDialogHelper;

public final class LoginConfirmConsumer implements Consumer {
    public final QrCodeLoginFragment fragment;

    public LoginConfirmConsumer(QrCodeLoginFragment qrCodeLoginFragment) {
        this.fragment = qrCodeLoginFragment;
    }

    @Override
    public final void accept(Object obj) {
        QrCodeLoginFragment qrCodeLoginFragment = this.fragment;
        // The proxy is keyed on the fragment and its class, not on this consumer.
        if (!PatchProxy.applyVoid(qrCodeLoginFragment, QrCodeLoginFragment.class, "6")) {
            if (!qrCodeLoginFragment.isAgreementChecked()) {
                ActivityUtils.hideSoftInput(qrCodeLoginFragment.getActivity().getWindow());
                AgreementDialogHelper.show(qrCodeLoginFragment.getActivity(), new AgreementDialogConfig(false, qrCodeLoginFragment.loginPageParams, new LoginDismissListener(qrCodeLoginFragment)));
                return;
            }
            qrCodeLoginFragment.launchLoginActivity();
        }
    }
}
