/*
 * Shows the code-input clear icon only while the watched view has focus and the code input holds
 * text; in every other case the icon is set to GONE.
 */
package app.login.ui;

import android.text.TextUtils;
import android.view.View;

import util.ActivityUtils;

public final class ClearIconFocusListener implements View.OnFocusChangeListener {
    public final AccountLoginPresenter owner;

    public ClearIconFocusListener(AccountLoginPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ActivityUtils.setVisibility(owner.captchaClearIcon, (hasFocus && !TextUtils.isEmpty(this.owner.captchaEditText
                .getText())) ? View.VISIBLE : View.GONE, true);
    }
}
