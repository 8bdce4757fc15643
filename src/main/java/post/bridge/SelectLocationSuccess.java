package post.bridge;

import android.app.Activity;

import java.io.Serializable;

import app.gson.GsonRegistry;
import app.share.ops.ShareHost;
import bridgeapi.LocationParams;
import bridgecore.BridgeCallback;
import io.reactivex.functions.Consumer;

/**
 * The share plugin is loaded: it gives the locations that a post can be tagged with, which go to
 * the page as JSON. A failed request gives error 0 with the page's callback name.
 */
public class SelectLocationSuccess implements Consumer<ShareHost> {
    public final LocationParams params;
    public final Activity activity;
    public final BridgeCallback<Serializable> callback;

    public SelectLocationSuccess(LocationParams params, Activity activity, BridgeCallback<Serializable> callback) {
        this.params = params;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void accept(ShareHost host) {
        host.requestShareLocation("").subscribe(
                response -> callback.onSuccess(GsonRegistry.kwaiGson.toJson(response.body())),
                error -> callback.onError(0, params.mCallback, null));
    }
}
