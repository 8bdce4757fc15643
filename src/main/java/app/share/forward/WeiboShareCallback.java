/*
 * Turns the Weibo share Activity's result code into an Rx event for the OperationModel. A code of
 * 0 emits the model, 1 and 3 emit ForwardCancelException, 2 emits an IOException carrying the
 * result_data extra, and any other code emits nothing. Nothing here completes the emitter.
 */
package app.share.forward;

import android.content.Intent;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.share.OperationModel;
import com.velbeno.gifshow.share.exception.ForwardCancelException;

import callback.ActivityResultListener;

import io.reactivex.ObservableEmitter;

import java.io.IOException;

public final class WeiboShareCallback implements ActivityResultListener {
    public final ObservableEmitter<OperationModel> emitter;
    public final OperationModel model;

    public WeiboShareCallback(ObservableEmitter<OperationModel> emitter, OperationModel operationModel) {
        this.emitter = emitter;
        this.model = operationModel;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.applyVoidIntIntObject(WeiboShareCallback.class, "1", this, requestCode, resultCode, intent)) {
            return;
        }
        // A null Intent leaves the message null, so a code-2 result gives an IOException with no
        // message.
        String stringExtra = intent != null ? intent.getStringExtra("result_data") : null;
        if (resultCode != 0) {
            if (resultCode != 1) {
                if (resultCode != 2) {
                    if (resultCode != 3) {
                        // Unknown codes return silently, so the subscriber keeps waiting.
                        return;
                    }
                    this.emitter.onError(new ForwardCancelException("cancel weibo share"));
                    return;
                }
                this.emitter.onError(new IOException(stringExtra));
                return;
            }
            this.emitter.onError(new ForwardCancelException("cancel weibo share"));
            return;
        }
        this.emitter.onNext(this.model);
    }
}
