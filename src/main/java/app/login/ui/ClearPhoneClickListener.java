package app.login.ui;

import android.view.View;

public final class ClearPhoneClickListener implements View.OnClickListener {
    public final CredentialLoginPresenter host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Empties verifyInput, which notifies any text watchers attached to it.
        this.host.verifyInput.setText("");
    }

    public ClearPhoneClickListener(CredentialLoginPresenter host) {
        this.host = host;
    }
}
