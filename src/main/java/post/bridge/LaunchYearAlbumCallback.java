/*
 * Once the year album service arrives, this launches its page on the stored activity with the
 * request and then answers success. Success follows the launch call itself, not anything the
 * opened page does, and a null callback only skips the answer.
 */
package post.bridge;

import android.app.Activity;

import java.io.Serializable;

import bridgecore.BridgeCallback;
import bridgeresult.SuccessResult;
import io.reactivex.functions.Consumer;
import yearalbum.YearAlbumRequest;
import yearalbum.YearAlbumService;

/** The year album plugin is loaded: its page opens for the request. */
public class LaunchYearAlbumCallback<T> implements Consumer<YearAlbumService> {
    public final Activity activity;
    public final YearAlbumRequest request;
    public final BridgeCallback<Serializable> callback;

    public LaunchYearAlbumCallback(Activity activity, YearAlbumRequest request, BridgeCallback<Serializable> callback) {
        this.activity = activity;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(YearAlbumService service) {
        service.launch(activity, request);
        if (callback != null) {
            callback.onSuccess(new SuccessResult());
        }
    }
}
