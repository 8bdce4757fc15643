/*
 * Focus listener for the password row. When the fragment has a password field, the captcha clear
 * icon and the captcha hide icon both follow one rule: visible only while the password field is
 * focused and holds text. The icons come from the captcha getters, so they are the same views the
 * captcha listeners toggle, and the listener that fires last sets their state.
 */
package app.login;

import android.view.View;
import android.widget.EditText;

import com.kwai.llmerchant.login.LLPhoneLoginFragment;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;

import util.ActivityUtils;
import util.StringUtils;

/**
 * Show / hide password input chrome depending on focus + text state.
 */
public final class PhoneInputFocusListener implements View.OnFocusChangeListener {
    public final LLPhoneLoginFragment fragment;

    public PhoneInputFocusListener(LLPhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        if (PatchProxy.applyVoidObjectBoolean(PhoneInputFocusListener.class, "1", this, view, focused)) {
            return;
        }
        // With no password field, neither icon is touched.
        if (this.fragment.getPasswordEditText() != null) {
            View clearIcon = this.fragment.getCaptchaClearIcon();
            int clearVisibility;
            // Example: focused with "abc" gives VISIBLE. Focused and empty, or unfocused, gives
            // GONE.
            if (focused) {
                EditText input = this.fragment.getPasswordEditText();
                boolean blank = StringUtils.isEmpty(input != null ? input.getText() : null);
                clearVisibility = blank ? View.GONE : View.VISIBLE;
            } else {
                clearVisibility = View.GONE;
            }
            ActivityUtils.setVisibility(clearIcon, clearVisibility, true);

            // Same test as above with the branches swapped, so both icons end with the same
            // visibility.
            KwaiImageView hideIcon = this.fragment.getCaptchaHideIcon();
            int hideVisibility;
            if (!focused) {
                hideVisibility = View.GONE;
            } else {
                EditText input = this.fragment.getPasswordEditText();
                boolean blank = StringUtils.isEmpty(input != null ? input.getText() : null);
                hideVisibility = blank ? View.GONE : View.VISIBLE;
            }
            ActivityUtils.setVisibility(hideIcon, hideVisibility, true);
        }
    }
}
