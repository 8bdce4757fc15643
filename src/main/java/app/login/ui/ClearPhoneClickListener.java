package app.login.ui;

import android.view.View;

public final class ClearPhoneClickListener implements View.OnClickListener {
    public final AccountLoginPresenter host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Empties the captcha field, which notifies any text watchers attached to it.
        this.host.captchaEditText.setText("");
    }

    public ClearPhoneClickListener(AccountLoginPresenter host) {
        this.host = host;
    }
}
