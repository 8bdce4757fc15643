package com.kwai.llmerchant.login;

import android.text.Editable;
import android.view.View;

import com.kwai.robust.PatchProxy;

import util.ActivityUtils;
import util.StringUtils;

import watcher.SearchTextWatcher;

public final class PhoneLoginTextWatcher extends SearchTextWatcher {

    public final LLPhoneLoginFragment host;

    public PhoneLoginTextWatcher(LLPhoneLoginFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void afterTextChanged(Editable input) {
        if (PatchProxy.applyVoidOneRefs(input, this, PhoneLoginTextWatcher.class, "1")) {
            return;
        }
        // Input with text shows the clear icon. Confirm is enabled only when the agreement is
        // accepted and the length is exactly CAPTCHA_CODE_LENGTH, so shorter or longer input keeps
        // it off.
        if (!StringUtils.isEmpty(input != null ? input.toString() : null)) {
            ActivityUtils.setViewVisibility(this.host.getCaptchaClearIcon(), 0, true);
            LLPhoneLoginFragment fragment = this.host;
            boolean isButtonEnable = fragment.isAgreementAccepted()
                    && input != null
                    && input.length() == LLPhoneLoginFragment.CAPTCHA_CODE_LENGTH;
            fragment.setConfirmEnabled(isButtonEnable);
            return;
        }
        View captchaClearIcon = this.host.getCaptchaClearIcon();
        // 8 is gone. Empty or null input hides the clear icon and always disables confirm.
        if (captchaClearIcon != null) captchaClearIcon.setVisibility(View.GONE);
        this.host.setConfirmEnabled(false);
    }
}
