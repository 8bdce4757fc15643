/*
 * Focus listener that shows the captcha clear icon only while the captcha-code field is focused
 * and non-empty. It does nothing when the fragment has no captcha field.
 */
package app.login;

import android.view.View;
import android.widget.EditText;

import com.kwai.llmerchant.login.LLPhoneLoginFragment;
import com.kwai.robust.PatchProxy;

import util.ActivityUtils;
import util.StringUtils;

/**
 * Toggle verification-code clear icon visibility based on focus + content.
 */
public final class PhoneFocusHintListener implements View.OnFocusChangeListener {
    public final LLPhoneLoginFragment fragment;

    public PhoneFocusHintListener(LLPhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        if (PatchProxy.applyVoidObjectBoolean(PhoneFocusHintListener.class, "1", this, view, focused)) {
            return;
        }
        // Without a captcha row, the icon is left in its current state rather than hidden.
        if (this.fragment.getCaptchaCodeEditText() != null) {
            View clearIcon = this.fragment.getCaptchaClearIcon();
            int visibility;
            // Example: focused with "12" gives VISIBLE. Focused and empty, or focus lost, gives
            // GONE. A missing edit text counts as empty.
            if (focused) {
                EditText input = this.fragment.getCaptchaCodeEditText();
                boolean blank = StringUtils.isEmpty(input != null ? input.getText() : null);
                visibility = blank ? View.GONE : View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            ActivityUtils.setVisibility(clearIcon, visibility, true);
        }
    }
}
