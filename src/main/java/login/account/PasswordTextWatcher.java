package login.account;

import android.text.Editable;

import com.kwai.robust.PatchProxy;

import watcher.SearchTextWatcher;

import util.ActivityUtils;
import util.StringUtils;

public class PasswordTextWatcher extends SearchTextWatcher {
    public final LoginInputPresenter presenter;

    @Override
    public void afterTextChanged(Editable editable) {
        if (!PatchProxy.applyVoidOneRefs(editable, this, PasswordTextWatcher.class, "1")) {
            if (editable == null || StringUtils.isEmpty(editable.toString())) {
                ActivityUtils.setVisibility(this.presenter.passwordHintView, 8, false);
                // The clear and toggle buttons change only while the field has focus. An unfocused
                // field keeps their last state.
                if (this.presenter.passwordEdit.hasFocus()) {
                    ActivityUtils.setVisibility(this.presenter.passwordClearView, 8, false);
                    ActivityUtils.setVisibility(this.presenter.passwordToggleView, 8, true);
                }

                this.presenter.passwordValid = false;
            } else {
                // The hint follows the text alone, whether focused or not.
                ActivityUtils.setVisibility(this.presenter.passwordHintView, 0, true);
                if (this.presenter.passwordEdit.hasFocus()) {
                    ActivityUtils.setVisibility(this.presenter.passwordClearView, 0, true);
                    ActivityUtils.setVisibility(this.presenter.passwordToggleView, 0, true);
                }

                this.presenter.passwordValid = true;
            }

            // Emits the inverse: true while the password is empty, false once it has text.
            this.presenter.passwordValidSubject.onNext(this.presenter.passwordValid ^ true);
            this.presenter.refreshState();
        }
    }

    public PasswordTextWatcher(LoginInputPresenter presenter) {
        this.presenter = presenter;
    }
}
