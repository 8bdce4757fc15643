/*
 * When the login dialog returns, it emits TRUE on the hosting presenter's otherLoginClickCallback,
 * whatever the result code or intent. OneKeyLoginCallback registers it when it opens that dialog,
 * and a null subject makes it do nothing.
 */
package app.login.ui;

import android.content.Intent;

import app.login.ui.OtherLoginPresenter.DialogHost;

import io.reactivex.subjects.Subject;

public final class ResultCallbackHandler implements callback.ActivityResultListener {
    public final DialogHost host;

    @Override // activityresult.ActivityResultListener
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Subject observableBridge = this.host.presenter.otherLoginClickCallback;
        if (observableBridge != null) {
            observableBridge.onNext(Boolean.TRUE);
        }
    }

    public ResultCallbackHandler(DialogHost dialogHost) {
        this.host = dialogHost;
    }
}
