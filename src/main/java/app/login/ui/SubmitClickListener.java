package app.login.ui;

import android.text.TextUtils;
import android.view.View;

import com.kwai.robust.PatchProxy;

public final class SubmitClickListener implements View.OnClickListener {
    public final CredentialLoginPresenter host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CredentialLoginPresenter presenter = this.host;
        // While the protocol is unchecked or a request is running, a toast shows instead, so a
        // second submit cannot start.
        if (!presenter.protocolChecked || presenter.requesting) {
            toast.ToastHelper.showToast(2131821818, 2131773250);
            return;
        }
        if (!PatchProxy.applyVoid(presenter, CredentialLoginPresenter.class, "9")) {
            // Empty account or password text returns silently, without a toast.
            if (TextUtils.isEmpty(presenter.accountField.getText()) || TextUtils.isEmpty(presenter.passwordField.getText())) {
                return;
            }
            // Loading state and the disabled button are set before the request is subscribed, so
            // further taps do not reach this listener.
            presenter.setLoading(true);
            presenter.verifyInput.requestFocus();
            presenter.submitButton.setEnabled(false);
            loginlog.LoginStatReporter.logLoginClick(presenter.loginHost.getLoginSource(), presenter.submitButton.getText().equals(presenter.getString(2131771865)), false);
            presenter.login(presenter.accountField.getText().toString(), presenter.passwordField.getText().toString()).subscribe(new LoginResponseConsumer(presenter), new LoginErrorConsumer(presenter));
        }
    }

    public SubmitClickListener(CredentialLoginPresenter host) {
        this.host = host;
    }
}
