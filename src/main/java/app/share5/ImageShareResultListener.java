/*
 * Completes one image share. When the share activity returns, it pushes the model it was built
 * with to the emitter it was built with, so the Observable from
 * SharePlatformUtils.shareImageToPlatform emits that model.
 */
package app.share5;

import android.content.Intent;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.ObservableEmitter;

import callback.ActivityResultListener;

public final class ImageShareResultListener implements ActivityResultListener {
    public final OperationModel $model;
    public final ObservableEmitter<OperationModel> $emitter;

    public ImageShareResultListener(ObservableEmitter<OperationModel> emitter, OperationModel operationModel) {
        this.$emitter = emitter;
        this.$model = operationModel;
    }

    @Override // app.activity.ActivityResultListener
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.applyVoidIntIntObject(ImageShareResultListener.class, "1", this, requestCode, resultCode, intent)) {
            return;
        }
        // The request code, result code and intent are not read, so every result emits the same
        // model.
        this.$emitter.onNext(this.$model);
    }
}
