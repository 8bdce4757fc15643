/*
 * Click handler that empties the captcha-code field and the password field of the phone login
 * fragment. Each row is handled on its own, so whichever rows exist are cleared.
 */
package app.login;

import android.view.View;
import android.widget.EditText;

import com.kwai.llmerchant.login.LLPhoneLoginFragment;
import com.kwai.robust.PatchProxy;

/**
 * Clear-button on the captcha path: wipe both the captcha and password edit rows.
 */
public final class ClearPhoneInputListener implements View.OnClickListener {
    public final LLPhoneLoginFragment fragment;

    public ClearPhoneInputListener(LLPhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // A true result from the patch proxy skips both clears.
        if (PatchProxy.applyVoidOneRefs(v, this, ClearPhoneInputListener.class, "1")) {
            return;
        }
        // Each getter is called twice, and the inner check guards the value actually used. A
        // missing captcha row does not stop the password row from being cleared.
        if (this.fragment.getCaptchaCodeEditText() != null) {
            EditText captchaInput = this.fragment.getCaptchaCodeEditText();
            if (captchaInput != null) {
                captchaInput.setText("");
            }
        }
        if (this.fragment.getPasswordEditText() != null) {
            EditText passwordInput = this.fragment.getPasswordEditText();
            if (passwordInput != null) {
                passwordInput.setText("");
            }
        }
    }
}
