/*
 * Tracks the code input it is attached to in AccountLoginPresenter. Empty text hides the code
 * clear icon and emits 0; non-empty text shows the icon and emits the length, so "1234" emits 4.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import util.ActivityUtils;

import com.kwai.robust.PatchProxy;

import watcher.SearchTextWatcher;

public class PhoneTextWatcher extends SearchTextWatcher {
    public final AccountLoginPresenter owner;

    public PhoneTextWatcher(AccountLoginPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.applyVoidOneRefs(editable, this, PhoneTextWatcher.class, "1")) {
            return;
        }
        if (editable == null || TextUtils.isEmpty(editable.toString())) {
            if (owner.captchaClearIcon != null) {
                owner.captchaClearIcon.setVisibility(View.GONE);
            }
            if (owner.verifyCodeLengthSubject != null) {
                owner.verifyCodeLengthSubject.onNext(0);
            }
        } else {
            if (owner.captchaClearIcon != null) {
                // The icon is shown through ActivityUtils.setVisibility with true, while hiding
                // sets GONE on the view directly.
                ActivityUtils.setVisibility(owner.captchaClearIcon, View.VISIBLE, true);
            }
            if (owner.verifyCodeLengthSubject != null) {
                owner.verifyCodeLengthSubject.onNext(editable.toString().length());
            }
        }
    }
}
