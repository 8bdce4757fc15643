package app.login.ui;

import android.view.View;

public final class ClearPasswordClickListener implements View.OnClickListener {
    public final AccountLoginPresenter host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Empties the password field, which notifies any text watchers attached to it.
        this.host.passwordEditText.setText("");
    }

    public ClearPasswordClickListener(AccountLoginPresenter host) {
        this.host = host;
    }
}
