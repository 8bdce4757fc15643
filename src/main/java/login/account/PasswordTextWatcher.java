/*
 * Watches the password field and keeps its helper views and the presenter's passwordValid flag in
 * step with whether any text is present. The hint view follows the text alone, while the clear and
 * toggle buttons change only while the field has focus. After each change it emits the inverted
 * flag on passwordValidSubject (true when empty) and refreshes the presenter.
 */
package login.account;

import android.text.Editable;
import android.view.View;

import com.kwai.robust.PatchProxy;

import watcher.SearchTextWatcher;

import util.ActivityUtils;
import util.StringUtils;

public class PasswordTextWatcher extends SearchTextWatcher {
    public final LoginInputPresenter presenter;

    @Override
    public void afterTextChanged(Editable editable) {
        if (!PatchProxy.applyVoidOneRefs(editable, this, PasswordTextWatcher.class, "1")) {
            // Null counts as empty, so the helper views hide and passwordValid becomes false.
            if (editable == null || StringUtils.isEmpty(editable.toString())) {
                ActivityUtils.setVisibility(this.presenter.passwordHintView, View.GONE, false);
                if (this.presenter.passwordEdit.hasFocus()) {
                    ActivityUtils.setVisibility(this.presenter.passwordClearView, View.GONE, false);
                    ActivityUtils.setVisibility(this.presenter.passwordToggleView, View.GONE, true);
                }

                this.presenter.passwordValid = false;
            } else {
                ActivityUtils.setVisibility(this.presenter.passwordHintView, View.VISIBLE, true);
                if (this.presenter.passwordEdit.hasFocus()) {
                    ActivityUtils.setVisibility(this.presenter.passwordClearView, View.VISIBLE, true);
                    ActivityUtils.setVisibility(this.presenter.passwordToggleView, View.VISIBLE, true);
                }

                this.presenter.passwordValid = true;
            }

            this.presenter.passwordValidSubject.onNext(this.presenter.passwordValid ^ true);
            this.presenter.refreshState();
        }
    }

    public PasswordTextWatcher(LoginInputPresenter presenter) {
        this.presenter = presenter;
    }
}
