package capture;

import android.widget.CompoundButton;

import com.velbeno.plugin.qrcode.api.zxing.fragment.CaptureBaseFragment;

import camera.CameraManager;

/** The flash toggle of the ZXing scan page: turns the camera's light on or off. */
public final class FlashCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CaptureBaseFragment fragment;

    public FlashCheckedChangeListener(CaptureBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        CameraManager cameraManager = CameraManager.get();
        if (cameraManager != null) {
            cameraManager.setTorch(isChecked);
        }
    }
}
