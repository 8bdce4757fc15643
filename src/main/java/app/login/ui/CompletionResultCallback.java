package app.login.ui;

import android.content.Intent;

import rxcore.ObservableBridge;
import app.subject.ResultSubject;

public final class CompletionResultCallback implements activityresult.ActivityResultListener {
    public final ResultSubject signal;

    @Override // activityresult.ActivityResultListener
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Emits TRUE for any activity result, whatever the request code, result code or intent.
        // Does nothing while the subject is null.
        ObservableBridge observableBridge = this.signal;
        if (observableBridge != null) {
            observableBridge.onNext(Boolean.TRUE);
        }
    }

    public CompletionResultCallback(ResultSubject resultSubject) {
        this.signal = resultSubject;
    }
}
