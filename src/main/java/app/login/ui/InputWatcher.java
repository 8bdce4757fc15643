/*
 * Watches a text field's content. Null or empty text hides the clear icon and the show-password
 * switch and emits TRUE on passwordEmptySubject; any other text shows both and emits FALSE.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.kwai.robust.PatchProxy;

import io.reactivex.subjects.Subject;

public class InputWatcher extends watcher.SearchTextWatcher {
    public final AccountLoginPresenter host;

    public InputWatcher(AccountLoginPresenter accountLoginPresenter) {
        super();
        this.host = accountLoginPresenter;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.applyVoidOneRefs(editable, this, InputWatcher.class, "1")) {
            return;
        }
        // Whitespace counts as text: " " is not empty to TextUtils.isEmpty, so it shows the icons
        // and emits FALSE.
        if (editable == null || TextUtils.isEmpty(editable.toString())) {
            this.host.clearIcon.setVisibility(View.GONE);
            this.host.showPasswordSwitch.setVisibility(View.GONE);
            Subject observableBridge = this.host.passwordEmptySubject;
            if (observableBridge != null) {
                observableBridge.onNext(Boolean.TRUE);
                return;
            }
            return;
        }
        // A null passwordEmptySubject still lets the icons update; only the emission is skipped.
        util.ActivityUtils.setVisibility(this.host.clearIcon, View.VISIBLE, true);
        util.ActivityUtils.setVisibility(this.host.showPasswordSwitch, View.VISIBLE, true);
        Subject observableBridge2 = this.host.passwordEmptySubject;
        if (observableBridge2 != null) {
            observableBridge2.onNext(Boolean.FALSE);
        }
    }
}
