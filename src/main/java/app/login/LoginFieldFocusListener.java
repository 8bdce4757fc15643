/*
 * Focus listener for the phone-number field that shows the remove-phone button only while the
 * field is focused and holds text.
 */
package app.login;

import android.view.View;
import android.widget.EditText;

import com.kwai.llmerchant.login.LLPhoneLoginFragment;
import com.kwai.robust.PatchProxy;

import util.ActivityUtils;
import util.StringUtils;

/**
 * Toggle visibility of the remove-button for the phone input based on focus
 * and whether the input currently has any text.
 */
public final class LoginFieldFocusListener implements View.OnFocusChangeListener {
    public final LLPhoneLoginFragment fragment;

    public LoginFieldFocusListener(LLPhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        if (PatchProxy.applyVoidObjectBoolean(LoginFieldFocusListener.class, "1", this, view, focused)) {
            return;
        }
        View removeBtn = this.fragment.getRemovePhoneButton();
        int visibility;
        // Focused with text gives VISIBLE. Focused but empty, or unfocused, gives GONE. A missing
        // edit text counts as empty, so the button is hidden.
        if (focused) {
            EditText input = this.fragment.getPhoneEditText();
            boolean blank = StringUtils.isEmpty(input != null ? input.getText() : null);
            visibility = blank ? View.GONE : View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        ActivityUtils.setVisibility(removeBtn, visibility, true);
    }
}
