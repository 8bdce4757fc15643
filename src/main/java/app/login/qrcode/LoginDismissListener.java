/*
 * Runs after the agreement dialog closes: it refreshes the agreement view to the current state and
 * launches the QR login only if the agreement is now checked; onShow does nothing.
 */
package app.login.qrcode;

import com.kwai.robust.PatchProxy;

import listener.PopupListener;

import agreement.AgreementDialogHelper;

public class LoginDismissListener implements PopupListener {
    public final QrCodeLoginFragment fragment;

    public LoginDismissListener(QrCodeLoginFragment qrCodeLoginFragment) {
        this.fragment = qrCodeLoginFragment;
    }

    @Override
    public void onDismiss() {
        if (!PatchProxy.applyVoid(this, LoginDismissListener.class, "1")) {
            AgreementDialogHelper.refresh(this.fragment.agreementView);
            if (this.fragment.isAgreementChecked()) {
                this.fragment.launchLoginActivity();
            }
        }
    }

    @Override
    public void onShow() {
    }
}
