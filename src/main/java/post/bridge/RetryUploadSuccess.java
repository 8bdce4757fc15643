/*
 * A consumer that runs once the upload service arrives. The page's task id goes to the service's
 * retry, and the boolean it returns decides the single answer sent on the callback.
 */
package post.bridge;

import android.app.Activity;

import bridgeapi.RetryParams;
import bridgecore.BridgeCallback;
import bridgeresult.SuccessResult;
import io.reactivex.functions.Consumer;
import retryupload.RetryUploadService;

/** The upload plugin is loaded: the page's upload task starts again, or error -1 when it is unknown. */
public class RetryUploadSuccess implements Consumer<RetryUploadService> {
    public final Activity activity;
    public final RetryParams params;
    public final BridgeCallback<Object> callback;

    public RetryUploadSuccess(Activity activity, RetryParams params, BridgeCallback<Object> callback) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void accept(RetryUploadService service) {
        // Only a false from retry, meaning the service knows no task with this id, leads to error
        // -1; the callback is answered exactly once on either path.
        if (service.retry(params.mTaskId)) {
            callback.onSuccess(new SuccessResult());
        } else {
            callback.onError(-1, "upload task not found", null);
        }
    }
}
