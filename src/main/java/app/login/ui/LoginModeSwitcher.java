/*
 * Switches the account login form between the password layout and the verification-code layouts
 * when a boolean arrives. Both text fields are emptied first. TRUE then shows the password input,
 * while FALSE shows either the big fetch-code button layout or the plain captcha input, depending
 * on isBigButtonVisible as read before any visibility change. Each branch ends by focusing the
 * input it revealed through focusInput.
 */
package app.login.ui;

import android.view.View;
import android.widget.EditText;

import java.util.Objects;

import io.reactivex.subjects.Subject;

public final class LoginModeSwitcher implements io.reactivex.functions.Consumer {
    public final AccountLoginPresenter host;

    @Override // rxfunction.Consumer
    public final void accept(Object obj) {
        AccountLoginPresenter accountLoginPresenter = this.host;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(accountLoginPresenter);
        try {
            // Clearing both fields notifies their text watchers before any layout change.
            accountLoginPresenter.passwordEditText.setText("");
            accountLoginPresenter.captchaEditText.setText("");
            // Read before the branches, so the choice reflects the layout as it was before this
            // switch.
            boolean isBigButtonVisible = accountLoginPresenter.isBigButtonVisible();
            if (bool.booleanValue()) {
                accountLoginPresenter.passwordInputLayout.setVisibility(View.VISIBLE);
                accountLoginPresenter.restoreLayout();
                accountLoginPresenter.captchaInputLayout.setVisibility(View.GONE);
                // The protocol view's animation is cleared and the view reattached only when
                // LoginAbTest is enabled; the big-button branch likewise moves it after the
                // divider only under that test.
                if (app.login.helper.LoginAbTest.isEnabled()) {
                    accountLoginPresenter.loginProtocolView.clearAnimation();
                    accountLoginPresenter.attachLoginProtocol();
                }
                accountLoginPresenter.focusInput(accountLoginPresenter.passwordInputLayout, accountLoginPresenter.passwordEditText, false);
            } else if (isBigButtonVisible) {
                accountLoginPresenter.passwordInputLayout.setVisibility(View.GONE);
                accountLoginPresenter.captchaInputLayout.setVisibility(View.GONE);
                accountLoginPresenter.fetchCodeButton.setVisibility(View.VISIBLE);
                EditText editText = accountLoginPresenter.phoneEditText;
                // The button is enabled only for a non-empty phone number: a length of 0 disables
                // it and a length of 11 enables it. A null field or null text leaves it unchanged.
                if (!(editText == null || editText.getText() == null)) {
                    boolean enabled = false;
                    if (editText.getText().length() > 0) {
                        enabled = true;
                    }
                    accountLoginPresenter.setCodeButtonEnabled(enabled);
                }
                accountLoginPresenter.userPhoneInfo.setVisibility(View.GONE);
                accountLoginPresenter.passwordBottomLine.setVisibility(View.GONE);
                Subject observableBridge = accountLoginPresenter.bigButtonVisibleSubject;
                if (observableBridge != null) {
                    observableBridge.onNext(Boolean.TRUE);
                }
                if (app.login.helper.LoginAbTest.isEnabled()) {
                    accountLoginPresenter.insertLoginProtocolAfterDivider();
                }
                accountLoginPresenter.focusInput(accountLoginPresenter.captchaInputLayout, accountLoginPresenter.captchaEditText, true);
            } else {
                accountLoginPresenter.passwordInputLayout.setVisibility(View.GONE);
                accountLoginPresenter.captchaInputLayout.setVisibility(View.VISIBLE);
                accountLoginPresenter.focusInput(accountLoginPresenter.captchaInputLayout, accountLoginPresenter.captchaEditText, false);
            }
        } catch (Exception e) {
            // Any exception from the steps above, such as one from an unbound view, is printed and
            // swallowed; steps already done stay applied.
            e.printStackTrace();
        }
    }

    public LoginModeSwitcher(AccountLoginPresenter host) {
        this.host = host;
    }
}
