package app.login.ui;

import android.view.View;

public final class ClearPasswordClickListener implements View.OnClickListener {
    public final CredentialLoginPresenter host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Empties accountInput, which notifies any text watchers attached to it.
        this.host.accountInput.setText("");
    }

    public ClearPasswordClickListener(CredentialLoginPresenter host) {
        this.host = host;
    }
}
