/*
 * Turns KSFileUploader events into emissions on an RxJava ObservableEmitter, reusing one mutable
 * UploadTask2 as the emitted item. Progress events update its percentage and emit it again. The
 * completion event is accepted only for the expected token. It then either finishes the stream
 * with the file key, fails it, or, after a user stop, leaves it open.
 */
package lorvoria;

import com.ks.ksuploader.KSUploaderCloseReason;
import com.ks.ksuploader.KSUploaderEventListener;
import com.kwai.library.rickon.RxRickonException;
import com.kwai.robust.PatchProxy;
import com.velbeno.utility.Log;

import io.reactivex.ObservableEmitter;

import util.StringUtils;

import token.RickonToken;

public class UploadEventListener implements KSUploaderEventListener {

    public final ObservableEmitter emitter;
    public final RickonToken token;
    public final UploadTask2 uploadTask;

    public UploadEventListener(UploadTask2 uploadTask, ObservableEmitter emitter, RickonToken token) {
        this.uploadTask = uploadTask;
        this.emitter = emitter;
        this.token = token;
    }

    @Override
    public void onProgress(double progress, int packedSpeed, long timePass) {
        // If PatchProxy reports a patch for this call, the body is skipped and nothing is emitted.
        if (PatchProxy.isSupport(UploadEventListener.class) && PatchProxy.applyVoidThreeRefs(progress, packedSpeed, timePass, this, UploadEventListener.class, "1")) {
            return;
        }
        // Scales to 0..99 so that 100 stays reserved for success, which isComplete tests; a
        // fraction of 0.5 gives (int) 49.5 = 49.
        uploadTask.progress = (int) (99 * progress);
        emitter.onNext(uploadTask);
    }

    @Override
    public void onComplete(KSUploaderCloseReason reason, long statusCode, String httpResponse, String fileKey, String token, long sentByte, String message) {
        if ((PatchProxy.isSupport(UploadEventListener.class) && PatchProxy.applyVoid(new Object[]{reason, Long.valueOf(statusCode), httpResponse, fileKey, token, Long.valueOf(sentByte), message}, this, UploadEventListener.class, "2"))) {
            return;
        }
        // The token parameter shadows the field; this.token is the RickonToken, and callbacks
        // whose token string is not equal to its mToken are dropped.
        if (!StringUtils.isEqual(token, this.token.mToken)) {
            Log.d("RxRickon", "uploadFileNoResume onComplete: not this token callback");
            return;
        }
        Log.d("RxRickon", "uploadFileNoResume onComplete() called with: reason = [" + reason.name() + "], status = [" + statusCode + "]" + ", statsJson = [" + httpResponse + "]" + ", fileKey = [" + fileKey + "]" + ", token = [" + (token != null ? "***" : "null") + "], sentSize = [" + sentByte + "], errMsg = [" + message + "]");
        if (reason == KSUploaderCloseReason.KSUploaderCloseReason_UploadSucceeded) {
            uploadTask.progress = 100;
            uploadTask.fileKey = fileKey;
            emitter.onNext(uploadTask);
            // onNext has to come before onComplete, because RxJava discards items emitted after
            // the stream terminates.
            emitter.onComplete();
        } else if (reason != KSUploaderCloseReason.KSUploaderCloseReason_StoppedByUser) {
            emitter.onError(new RxRickonException("download failed " + reason));
        }

    }
}
