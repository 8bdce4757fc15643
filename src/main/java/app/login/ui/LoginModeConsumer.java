/*
 * Switches the form between its two inputs on each Boolean emitted. Both inputs are cleared, then
 * true shows the password layout and false shows the code layout, hiding the other. focusInput
 * then places focus and the keyboard.
 */
package app.login.ui;

import android.view.View;

import io.reactivex.functions.Consumer;

public final class LoginModeConsumer implements Consumer {
    public final AccountLoginPresenter owner;

    public LoginModeConsumer(AccountLoginPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        // A null emission throws here when it is unboxed at the if test.
        Boolean primaryMode = (Boolean) value;

        // Once onBind has attached the watchers, clearing both fields fires them, so the
        // password-empty and code-length subjects see empty input on every switch.
        owner.passwordEditText.setText("");
        owner.captchaEditText.setText("");
        if (primaryMode) {
            owner.passwordInputLayout.setVisibility(View.VISIBLE);
            owner.captchaInputLayout.setVisibility(View.GONE);
            // Layout focus is requested only when protocolChecked is set, but focusInput runs either
            // way.
            if (owner.protocolChecked) {
                owner.passwordInputLayout.requestFocus();
            }

            owner.focusInput(owner.passwordInputLayout, owner.passwordEditText, false);
        } else {
            owner.passwordInputLayout.setVisibility(View.GONE);
            owner.captchaInputLayout.setVisibility(View.VISIBLE);
            if (owner.protocolChecked) {
                owner.captchaInputLayout.requestFocus();
            }

            owner.focusInput(owner.captchaInputLayout, owner.captchaEditText, false);
        }

    }
}
