/*
 * Publishes on the owner's passwordEmptySubject after every password edit: true when the Editable
 * is null or empty and false otherwise. Nothing is published when the subject is absent.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextUtils;

import com.kwai.robust.PatchProxy;

import watcher.SearchTextWatcher;

public class PasswordEmptyWatcher extends SearchTextWatcher {
    public final AccountLoginPresenter owner;

    public PasswordEmptyWatcher(AccountLoginPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.applyVoidOneRefs(editable, this, PasswordEmptyWatcher.class, "1")) {
            return;
        }
        if (owner.passwordEmptySubject != null) {
            owner.passwordEmptySubject.onNext(editable == null || TextUtils.isEmpty(editable.toString()));
        }
    }
}
