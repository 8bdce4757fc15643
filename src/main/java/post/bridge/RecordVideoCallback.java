package post.bridge;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.velbeno.gifshow.activity.GifshowActivity;

import app.events.EventSender;
import bridgeapi.VideoUploadParams;
import io.reactivex.functions.Consumer;

/**
 * Once the camera is granted, the system camera records one video within the page's duration and
 * size limits; the video goes to the post plugin's upload (see PluginTask). The page hears
 * everything through the "recordVideoAndUpload" event: a denial or a cancel is error 0.
 */
public class RecordVideoCallback implements Consumer<Boolean> {
    public static final int REQUEST_CODE = 2;
    public final GifshowActivity activity;
    public final VideoUploadParams params;
    public final SenderCallback events;

    public RecordVideoCallback(GifshowActivity activity, VideoUploadParams params, EventSender sender) {
        this.activity = activity;
        this.params = params;
        this.events = new SenderCallback(sender, "recordVideoAndUpload");
    }

    @Override
    public void accept(Boolean granted) {
        if (!granted) {
            events.onError(0, "camera permission denied");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (params.getLimitDurationInSeconds() > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, (int) params.getLimitDurationInSeconds());
        }
        if (params.getLimitSize() > 0) {
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, params.getLimitSize());
        }
        activity.startActivityForCallback(intent, REQUEST_CODE, (code, resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                events.onError(0, "cancel");
                return;
            }
            new PluginTask<>(activity, "recordVideoAndUpload",
                    new VideoUploadRequest(params, data.getData().toString(), events.sender), events).run();
        });
    }
}
