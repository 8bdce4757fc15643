package app.login.ui;

import android.view.View;

/** The big "get code" button: asks for a code once the form allows it. */
public final class LoginClickListener implements View.OnClickListener {
    public final AccountLoginPresenter host;

    public LoginClickListener(AccountLoginPresenter host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.tryLogin();
    }
}
