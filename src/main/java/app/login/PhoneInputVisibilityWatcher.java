/*
 * Text watcher that shows the captcha clear and hide icons while the watched text is non-empty and
 * hides both once it is empty. Non-empty edits also re-apply the confirm-button state.
 */
package app.login;

import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import com.kwai.llmerchant.login.LLPhoneLoginFragment;
import com.kwai.robust.PatchProxy;

import util.ActivityUtils;
import util.StringUtils;

import watcher.SearchTextWatcher;

/**
 * Text watcher that shows the two input chrome icons (clear + hide) while the input has text
 * and hides them once it is empty.
 */
public final class PhoneInputVisibilityWatcher extends SearchTextWatcher {
    public final LLPhoneLoginFragment fragment;

    public PhoneInputVisibilityWatcher(LLPhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.applyVoidOneRefs(s, this, PhoneInputVisibilityWatcher.class, "1")) {
            return;
        }
        // A null Editable counts as empty.
        boolean empty = StringUtils.isEmpty(s != null ? s.toString() : null);
        if (!empty) {
            ActivityUtils.setVisibility(this.fragment.getCaptchaClearIcon(), View.VISIBLE, true);
            ActivityUtils.setVisibility(this.fragment.getCaptchaHideIcon(), View.VISIBLE, true);
            // Confirm is enabled only if the stored phone-validity flag is set, so typing here
            // alone cannot enable it.
            this.fragment.setConfirmEnabled(this.fragment.isAgreementAccepted());
            return;
        }

        // The empty path sets GONE directly with null checks and leaves the confirm button as it
        // was.
        View clearIcon = this.fragment.getCaptchaClearIcon();
        if (clearIcon != null) {
            clearIcon.setVisibility(View.GONE);
        }
        ImageView hideIcon = this.fragment.getCaptchaHideIcon();
        if (hideIcon != null) {
            hideIcon.setVisibility(View.GONE);
        }
    }
}
