/*
 * Shows the captcha clear icon only while the listened view has focus and the captcha field holds
 * text. Losing focus or empty text hides it, and nothing happens when the captcha field is
 * unbound.
 */
package app.login.ui;

import android.text.TextUtils;
import android.view.View;

public final class LoginNameFocusListener implements View.OnFocusChangeListener {
    public final AccountLoginPresenter host;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(final View view, final boolean hasFocus) {
        AccountLoginPresenter accountLoginPresenter = this.host;
        if (accountLoginPresenter.captchaEditText != null) {
            util.ActivityUtils.setVisibility(accountLoginPresenter.captchaClearIcon, (!hasFocus || TextUtils.isEmpty(accountLoginPresenter.captchaEditText.getText())) ? View.GONE : View.VISIBLE, true);
        }
    }

    public LoginNameFocusListener(AccountLoginPresenter host) {
        this.host = host;
    }
}
