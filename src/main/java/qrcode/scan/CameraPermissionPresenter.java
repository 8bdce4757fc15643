/*
 * Asks for the camera permission when bound. When the request ends, PermissionFinishAction signals
 * the shared "KEY_REQUEST_CAMERA_PERMISSION" subject, and QrCameraPresenter listens there to open
 * the camera.
 */
package qrcode.scan;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.ui.popupmanager.dialog.PermissionDialogHelper;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.internal.functions.Functions;
import com.kuaishou.llmerchant.R;

public class CameraPermissionPresenter extends PresenterV2 {

    public PublishSubject<Object> permissionRequests;

    @Override
    public void doInject() {
        if (!PatchProxy.applyVoid(this, CameraPermissionPresenter.class, "1")) {
            this.permissionRequests = (PublishSubject) injectByKey("KEY_REQUEST_CAMERA_PERMISSION");
        }
    }

    @Override
    public void onBind() {
        if (!PatchProxy.applyVoid(this, CameraPermissionPresenter.class, "2")) {
            // doFinally runs after a grant, a denial, an error or disposal alike, so the camera
            // open is always attempted. The empty error consumer keeps a denial from surfacing as
            // an unhandled stream error.
            this.addDisposable(PermissionDialogHelper.requestPermission(ActivityContext.getInstance().getCurrentActivity(), R.string.qrscan_permission_title, R.string.qrscan_camera_permission_deny_message, "android.permission.CAMERA").doFinally(new PermissionFinishAction(this)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
        }
    }
}
