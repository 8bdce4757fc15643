/*
 * Maps each incoming value, which is ignored, to a camera permission request on the stored
 * activity through PermissionDialogHelper. The title and message come from the app's strings, and
 * the request emits whatever Boolean the permission request yields.
 */
package post.bridge;

import com.kwai.framework.ui.popupmanager.dialog.PermissionDialogHelper;
import com.velbeno.gifshow.activity.GifshowActivity;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import com.kuaishou.llmerchant.R;

/** recordVideoAndUpload first asks for the camera, with the same dialog as selectImage. */
public class RecordVideoFlatMap implements Function<Boolean, ObservableSource<Boolean>> {
    public final GifshowActivity activity;

    public RecordVideoFlatMap(GifshowActivity activity) {
        this.activity = activity;
    }

    @Override
    public ObservableSource<Boolean> apply(Boolean ignored) {
        return PermissionDialogHelper.requestPermission(activity, R.string.qrscan_permission_title, R.string.post_camera_permission_message, "android.permission.CAMERA");
    }
}
