package app.qrcode.engine;

import android.hardware.Camera;
import android.util.Log;

/** Turns the camera's torch on or off, on cameras that have one. */
public class TorchController {
    public void setTorch(Camera camera, boolean on) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            java.util.List<String> modes = parameters.getSupportedFlashModes();
            String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            Log.w("TorchController", "setTorch failed", e);
        }
    }
}
