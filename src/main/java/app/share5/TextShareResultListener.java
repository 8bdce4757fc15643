/*
 * Completes one text share. When the share activity returns, it pushes its stored model to its
 * stored emitter, so the Observable from SharePlatformUtils.shareTextToPlatform emits that model.
 */
package app.share5;

import android.content.Intent;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.ObservableEmitter;

import callback.ActivityResultListener;

public final class TextShareResultListener implements ActivityResultListener {
    public final OperationModel $model;
    public final ObservableEmitter<OperationModel> $emitter;

    public TextShareResultListener(ObservableEmitter<OperationModel> emitter, OperationModel operationModel) {
        this.$emitter = emitter;
        this.$model = operationModel;
    }

    @Override // app.activity.ActivityResultListener
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.applyVoidIntIntObject(TextShareResultListener.class, "1", this, requestCode, resultCode, intent)) {
            return;
        }
        // The request code, result code and intent are ignored, so every result emits the same
        // model.
        this.$emitter.onNext(this.$model);
    }
}
