package app.login.ui;

import android.text.TextUtils;
import android.view.View;

public final class NameFocusListener implements View.OnFocusChangeListener {
    public final CredentialLoginPresenter host;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(final View view, final boolean hasFocus) {
        CredentialLoginPresenter presenter = this.host;
        // accountClearView shows only while accountInput is focused and non-empty. Blur or empty
        // text hides it.
        util.ActivityUtils.setVisibility(presenter.accountClearView, (!hasFocus || TextUtils.isEmpty(presenter.accountInput.getText())) ? 8 : 0, true);
    }

    public NameFocusListener(CredentialLoginPresenter host) {
        this.host = host;
    }
}
