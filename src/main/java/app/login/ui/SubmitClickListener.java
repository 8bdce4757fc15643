/*
 * Starts a verification-code request when tapped. It first checks that the protocol is accepted,
 * no fetch is running, and a country code and phone number are present. It then shows loading,
 * moves focus to the captcha field, disables the fetch text, reports the tap, and subscribes
 * LoginResponseConsumer and LoginErrorConsumer to requestLogin.
 */
package app.login.ui;

import android.text.TextUtils;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kuaishou.llmerchant.R;

public final class SubmitClickListener implements View.OnClickListener {
    public final AccountLoginPresenter host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AccountLoginPresenter presenter = this.host;
        // Both conditions show the same protocol-unchecked toast, including while a code fetch is
        // in progress.
        if (!presenter.protocolChecked || presenter.codeFetching) {
            app.toast.KsToast.showToast(R.style.toast_style_alert, R.string.login_protocol_unchecked_toast);
            return;
        }
        if (!PatchProxy.applyVoid(presenter, AccountLoginPresenter.class, "9")) {
            // An empty country code or phone number returns silently, without a toast.
            if (TextUtils.isEmpty(presenter.countryCodeText.getText()) || TextUtils.isEmpty(presenter.phoneEditText.getText())) {
                return;
            }
            presenter.showFetchCodeLoading(true);
            presenter.captchaEditText.requestFocus();
            presenter.fetchCodeText.setEnabled(false);
            // The report's second argument is true when the fetch text currently reads the resend
            // label, which marks a repeat request.
            app.login.log.LoginStatReporter.report(presenter.loginFragment.getLoginSource(), presenter.fetchCodeText.getText().equals(presenter.getString(R.string.resend_code)), false);
            presenter.requestLogin(presenter.countryCodeText.getText().toString(), presenter.phoneEditText.getText().toString()).subscribe(new LoginResponseConsumer(presenter), new LoginErrorConsumer(presenter));
        }
    }

    public SubmitClickListener(AccountLoginPresenter host) {
        this.host = host;
    }
}
