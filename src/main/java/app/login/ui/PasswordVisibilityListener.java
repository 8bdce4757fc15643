/*
 * Toggles password masking from a control's checked state. Checked shows plain text through
 * HideReturnsTransformationMethod, and unchecked masks the text through
 * PasswordTransformationMethod.
 */
package app.login.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.kwai.robust.PatchProxy;

public class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final AccountLoginPresenter host;

    public PasswordVisibilityListener(AccountLoginPresenter accountLoginPresenter) {
        this.host = accountLoginPresenter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Class<PasswordVisibilityListener> cls = PasswordVisibilityListener.class;
        // Skipped when PatchProxy takes the call or the password field is unbound.
        if (!PatchProxy.applyVoidObjectBoolean(cls, "1", this, compoundButton, isChecked) && this.host.passwordEditText != null) {
            this.host.passwordEditText.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            EditText editText = this.host.passwordEditText;
            // Places the cursor after the last character, at index 8 for eight characters, so
            // typing continues at the end after the toggle.
            editText.setSelection(editText.getText().length());
        }
    }
}
