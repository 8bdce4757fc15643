package app.login.ui;

import android.text.TextUtils;
import android.view.View;

public final class NameFocusListener implements View.OnFocusChangeListener {
    public final AccountLoginPresenter host;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(final View view, final boolean hasFocus) {
        AccountLoginPresenter presenter = this.host;
        // The clear icon shows only while the password field is focused and non-empty. Blur or empty
        // text hides it.
        util.ActivityUtils.setVisibility(presenter.clearIcon, (!hasFocus || TextUtils.isEmpty(presenter.passwordEditText.getText())) ? View.GONE : View.VISIBLE, true);
    }

    public NameFocusListener(AccountLoginPresenter host) {
        this.host = host;
    }
}
