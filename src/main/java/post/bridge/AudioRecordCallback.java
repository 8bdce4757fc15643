/*
 * Once the plugin's ShareInfoApi arrives, starts the system sound-recording intent from the
 * activity and answers the bridge callback from that screen's result.
 */
package post.bridge;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.velbeno.gifshow.activity.GifshowActivity;

import app.featureapi.ShareInfoApi;
import bridgeapi.AudioRecordParams;
import bridgecore.BridgeCallback;
import io.reactivex.functions.Consumer;

/**
 * The plugin is loaded: the device's sound recorder records one clip, whose URI goes to the page;
 * leaving without a clip gives error 0.
 */
public class AudioRecordCallback implements Consumer<ShareInfoApi> {
    /**
     * Passed to startActivityForCallback. The result handler below ignores the code it gets back.
     */
    public static final int REQUEST_CODE = 5;
    public final GifshowActivity activity;
    public final AudioRecordParams params;
    public final BridgeCallback<Object> callback;

    public AudioRecordCallback(GifshowActivity activity, AudioRecordParams params, BridgeCallback<Object> callback) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void accept(ShareInfoApi api) {
        activity.startActivityForCallback(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), REQUEST_CODE,
                (code, resultCode, data) -> {
                    // Any result other than RESULT_OK, a missing intent or an intent without a
                    // data URI counts as cancel. For example, backing out of the recorder gives
                    // RESULT_CANCELED, which becomes onError(0, "cancel").
                    if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                        callback.onError(0, "cancel", null);
                        return;
                    }
                    // The page gets the recorded clip's URI as a string.
                    callback.onSuccess(data.getData().toString());
                });
    }
}
