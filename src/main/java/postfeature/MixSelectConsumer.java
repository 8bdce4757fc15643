package postfeature;

import android.app.Activity;

import album.picker.AlbumPickerImpl;
import bridgecore.BridgeCallback;
import io.reactivex.functions.Action;
import upload.MediaSelectParams;

/** The post plugin is loaded: the album opens for the mixed media pick, as the album picker bridge opens it. */
public class MixSelectConsumer implements Action {
    public final Activity activity;
    public final MediaSelectParams params;
    public final BridgeCallback<Object> callback;

    public MixSelectConsumer(Activity activity, MediaSelectParams params, BridgeCallback<Object> callback) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        new AlbumPickerImpl().startMediaSelect(activity, params, callback);
    }
}
