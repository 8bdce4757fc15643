package post.bridge;

import java.io.Serializable;

import app.featureapi.CameraEntryApi;
import bridgecore.BridgeCallback;
import bridgeresult.SuccessResult;
import io.reactivex.functions.Consumer;

/** The camera plugin is loaded, so the challenge relay can go on: the page gets success. */
public class ChallengeSuccessCallback implements Consumer<CameraEntryApi> {
    public final BridgeCallback<Serializable> callback;

    public ChallengeSuccessCallback(BridgeCallback<Serializable> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(CameraEntryApi api) {
        if (callback != null) {
            callback.onSuccess(new SuccessResult());
        }
    }
}
