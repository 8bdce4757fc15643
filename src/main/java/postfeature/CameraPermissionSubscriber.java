/*
 * Acts on a camera permission result. A grant creates a new JPEG file in the app cache and opens
 * the camera to write into it through a content URI. On return, the file is wrapped as a pick for
 * the listener. The shared state keeps the file between the launch and the result callback, and
 * the activity must be a CallbackHandler or the cast fails.
 */
package postfeature;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.velbeno.gifshow.util.PageTrackerCache;

import java.io.File;
import java.util.ArrayList;

import callback.ActivityResultListener;
import editorimage.EditorImageInfo;
import io.reactivex.functions.Consumer;

/**
 * Once the camera permission is granted, opens the system camera for one photo. A shot reaches the
 * listener as a one-picture album pick ("album_data_list"); a denial or a cancel reaches it with
 * no data.
 */
public class CameraPermissionSubscriber implements Consumer<Boolean> {
    public final Activity activity;
    public final CameraPermissionState state;
    public final int requestCode;
    public final ActivityResultListener listener;

    public CameraPermissionSubscriber(Activity activity, CameraPermissionState state, int requestCode,
                                      ActivityResultListener listener) {
        this.activity = activity;
        this.state = state;
        this.requestCode = requestCode;
        this.listener = listener;
    }

    @Override
    public void accept(Boolean granted) {
        // granted is unboxed here, so a null value throws instead of counting as a denial.
        if (!granted) {
            listener.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            return;
        }
        File dir = new File(activity.getCacheDir(), "camera");
        dir.mkdirs();
        // The name carries the current millisecond time, e.g. IMG_1700000000000.jpg, so each shot
        // gets its own file.
        state.mPhotoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The content URI and the write grant let the camera app write into this file in the app's
        // private cache.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PageTrackerCache.getContentUri(activity, "image/jpeg", state.mPhotoFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ((ActivityResultListener.CallbackHandler) activity).startActivityForCallback(intent, requestCode, (code, resultCode, data) -> {
            // A camera that returns OK without writing the file is treated like a cancel: the
            // listener gets null data.
            if (resultCode != Activity.RESULT_OK || !state.mPhotoFile.exists()) {
                listener.onActivityResult(code, resultCode, null);
                return;
            }
            ArrayList<EditorImageInfo> picked = new ArrayList<>();
            // The file's hashCode is used as the picture id, the size is given as 0, and the time
            // is the file's last-modified time.
            picked.add(new EditorImageInfo(state.mPhotoFile.hashCode(), state.mPhotoFile.getAbsolutePath(), 0L,
                    state.mPhotoFile.lastModified(), EditorImageInfo.TYPE_IMAGE));
            listener.onActivityResult(code, resultCode, new Intent().putExtra("album_data_list", picked));
        });
    }
}
