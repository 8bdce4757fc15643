/*
 * Emits TRUE on its subject for every activity result, ignoring the request code, result code and
 * intent, the same way CompletionResultCallback does. A null subject makes the callback do
 * nothing.
 */
package app.login.ui;

import android.content.Intent;

import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;

public final class ResultSignalCallback implements callback.ActivityResultListener {
    public final PublishSubject signal;

    @Override // activityresult.ActivityResultListener
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Subject observableBridge = this.signal;
        if (observableBridge != null) {
            observableBridge.onNext(Boolean.TRUE);
        }
    }

    public ResultSignalCallback(PublishSubject resultSubject) {
        this.signal = resultSubject;
    }
}
