package capture;

import android.view.SurfaceHolder;

import com.velbeno.plugin.qrcode.api.zxing.fragment.CaptureBaseFragment;

import io.reactivex.functions.Action;

/** After the camera permission request ends: the surface is there, so the camera opens once. */
public final class CameraPermissionFinallyAction implements Action {
    public final CaptureBaseFragment fragment;
    public final SurfaceHolder holder;

    public CameraPermissionFinallyAction(CaptureBaseFragment fragment, SurfaceHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (!fragment.surfaceAvailable) {
            fragment.surfaceAvailable = true;
            fragment.initCamera(holder);
        }
    }
}
