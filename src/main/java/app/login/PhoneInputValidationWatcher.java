/*
 * Text watcher on the phone field that re-checks the number after each edit and drives the
 * fragment's controls from the result. Empty text clears the validity flag, hides the remove
 * button and disables both buttons. Otherwise the remove button is shown and validity is stored
 * with setAgreementAccepted, then read back to enable fetch-code and confirm. A patch hook on the
 * fragment can supply the validity instead.
 */
package app.login;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kwai.llmerchant.login.LLPhoneLoginFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

import util.ActivityUtils;
import util.StringUtils;

import watcher.SearchTextWatcher;

/**
 * Watches the phone number input and updates the remove button, the phone validity state
 * and the fetch-code / confirm button enablement.
 */
public final class PhoneInputValidationWatcher extends SearchTextWatcher {
    public final LLPhoneLoginFragment fragment;

    public PhoneInputValidationWatcher(LLPhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.applyVoidOneRefs(s, this, PhoneInputValidationWatcher.class, "1")) {
            return;
        }
        // A null Editable is treated as empty.
        boolean empty = StringUtils.isEmpty(s != null ? s.toString() : null);
        if (empty) {
            this.fragment.setAgreementAccepted(false);
            if (this.fragment.getRemovePhoneButton() != null) {
                // INVISIBLE rather than GONE keeps the button's layout space on the empty path.
                ActivityUtils.setVisibility(this.fragment.getRemovePhoneButton(), View.INVISIBLE, false);
            }
            this.fragment.setFetchCodeEnabled(false);
            this.fragment.setConfirmEnabled(false);
            // The return keeps the validity check from running on empty input.
            return;
        }

        if (this.fragment.getRemovePhoneButton() != null) {
            ActivityUtils.setVisibility(this.fragment.getRemovePhoneButton(), View.VISIBLE, true);
        }
        LLPhoneLoginFragment loginFragment = this.fragment;
        boolean phoneValid = false;
        // PatchProxyResult.class means "not patched". Any other value is unboxed as the Boolean
        // validity.
        Object patchResult = PatchProxy.apply(loginFragment, LLPhoneLoginFragment.class, "18");
        if (patchResult != PatchProxyResult.class) {
            phoneValid = (Boolean) patchResult;
        } else {
            EditText phoneInput = loginFragment.getPhoneEditText();
            // Validity reads the fragment's phone field, not the Editable passed in.
            if (!StringUtils.isEmpty(phoneInput != null ? phoneInput.getText() : null)) {
                // +86 numbers need exactly 11 digits; other country codes only need some input
                TextView countryCode = loginFragment.getCountryCodeText();
                // Example: with "+86" shown, 11 characters gives true and 10 gives false. Any
                // other code shown gives true for any non-empty input.
                if (Intrinsics.areEqual("+86", countryCode != null ? countryCode.getText() : null)) {
                    EditText phone = loginFragment.getPhoneEditText();
                    Intrinsics.checkNotNull(phone);
                    phoneValid = phone.getText().length() == 11;
                } else {
                    phoneValid = true;
                }
            }
        }
        // The flag is stored first and then read back, so both buttons follow the stored value.
        loginFragment.setAgreementAccepted(phoneValid);
        this.fragment.setFetchCodeEnabled(this.fragment.isAgreementAccepted());
        this.fragment.setConfirmEnabled(this.fragment.isAgreementAccepted());
    }
}
