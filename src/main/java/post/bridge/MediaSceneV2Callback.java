/*
 * Once the media scene service arrives, this launches it on the stored activity with the request
 * and then answers success. PostHelper.launchMediaScene builds that request from the page's server
 * and launch params, and pairs this class with MediaSceneV2Error to handle a failed load.
 */
package post.bridge;

import android.app.Activity;

import java.io.Serializable;

import bridgecore.BridgeCallback;
import bridgeresult.SuccessResult;
import io.reactivex.functions.Consumer;
import mediascene.MediaSceneLaunchRequest;
import mediascene.MediaSceneService;

/** The media scene plugin is loaded: the scene opens with the request. */
public class MediaSceneV2Callback<T> implements Consumer<MediaSceneService> {
    public final Activity activity;
    public final MediaSceneLaunchRequest request;
    public final BridgeCallback<Serializable> callback;

    public MediaSceneV2Callback(Activity activity, MediaSceneLaunchRequest request, BridgeCallback<Serializable> callback) {
        this.activity = activity;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(MediaSceneService service) {
        service.launch(activity, request);
        if (callback != null) {
            callback.onSuccess(new SuccessResult());
        }
    }
}
