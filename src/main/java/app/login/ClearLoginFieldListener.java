/*
 * Click handler that empties the fragment's phone-number field, or does nothing when that field
 * does not exist.
 */
package app.login;

import android.view.View;
import android.widget.EditText;

import com.kwai.llmerchant.login.LLPhoneLoginFragment;
import com.kwai.robust.PatchProxy;

/**
 * Clear-button on the phone-number path: just wipe the phone-number edit text.
 */
public final class ClearLoginFieldListener implements View.OnClickListener {
    public final LLPhoneLoginFragment fragment;

    public ClearLoginFieldListener(LLPhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // A true result from the patch proxy means the click was handled, so the field is left
        // alone.
        if (PatchProxy.applyVoidOneRefs(v, this, ClearLoginFieldListener.class, "1")) {
            return;
        }
        EditText input = this.fragment.getPhoneEditText();
        // A null field is a no-op rather than a crash.
        if (input != null) {
            input.setText("");
        }
    }
}
