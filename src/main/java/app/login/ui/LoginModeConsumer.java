package app.login.ui;

import android.view.View;

import io.reactivex.functions.Consumer;

public final class LoginModeConsumer implements Consumer {
    public final LoginInputPresenter owner;

    public LoginModeConsumer(LoginInputPresenter owner) {
        this.owner = owner;
    }

    /**
     * Every mode switch clears both fields first, then shows one layout and hides the other. The
     * value must be a non-null Boolean.
     */
    @Override
    public final void accept(Object value) {
        Boolean primaryMode = (Boolean) value;

        owner.primaryEditText.setText("");
        owner.secondaryEditText.setText("");
        if (primaryMode) {
            owner.primaryInputLayout.setVisibility(View.VISIBLE);
            owner.secondaryInputLayout.setVisibility(View.GONE);
            // Layout focus is requested only when focusEnabled is set, but focusInput runs either
            // way.
            if (owner.focusEnabled) {
                owner.primaryInputLayout.requestFocus();
            }

            owner.focusInput(owner.primaryInputLayout, owner.primaryEditText);
        } else {
            owner.primaryInputLayout.setVisibility(View.GONE);
            owner.secondaryInputLayout.setVisibility(View.VISIBLE);
            if (owner.focusEnabled) {
                owner.secondaryInputLayout.requestFocus();
            }

            owner.focusInput(owner.secondaryInputLayout, owner.secondaryEditText);
        }

    }
}
