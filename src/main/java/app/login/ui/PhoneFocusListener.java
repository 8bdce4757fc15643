/*
 * Shows the password clear icon only while the listened view has focus and the password field has
 * text; losing focus or empty text hides it. An unbound password field leaves the icon unchanged.
 */
package app.login.ui;

import android.text.TextUtils;
import android.view.View;

public final class PhoneFocusListener implements View.OnFocusChangeListener {
    public final AccountLoginPresenter host;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(final View view, final boolean hasFocus) {
        AccountLoginPresenter accountLoginPresenter = this.host;
        if (accountLoginPresenter.passwordEditText != null) {
            util.ActivityUtils.setVisibility(accountLoginPresenter.clearIcon, (!hasFocus || TextUtils.isEmpty(accountLoginPresenter.passwordEditText.getText())) ? View.GONE : View.VISIBLE, true);
        }
    }

    public PhoneFocusListener(AccountLoginPresenter host) {
        this.host = host;
    }
}
