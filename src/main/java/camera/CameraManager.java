package camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The one camera of the ZXing scan screen: opens and closes the back camera, and hands preview
 * frames and auto-focus results to the handler that asked for them (as message what, with the
 * frame bytes and size).
 */
public final class CameraManager {
    public static final String TAG = CameraManager.class.getSimpleName();
    public static CameraManager cameraManager;

    public final Context context;
    public Camera camera;
    public boolean previewing;
    /** Before Android 4 a repeating callback was needed; every SDK this app runs on has one-shot. */
    public final boolean useOneShotPreviewCallback = true;
    public final PreviewCallback previewCallback = new PreviewCallback();
    public final AutoFocusCallback autoFocusCallback = new AutoFocusCallback();

    public CameraManager(Context context) {
        this.context = context;
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera");
            }
        }
        camera.setPreviewDisplay(holder);
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, message);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public void requestAutoFocus(Handler handler, int message) {
        if (camera != null && previewing) {
            autoFocusCallback.setHandler(handler, message);
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // A camera without auto focus: the frames are decoded as they come.
            }
        }
    }

    /** Turns the flash light on or off. */
    public void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    /** Sends the next preview frame to the handler set last, once. */
    public static final class PreviewCallback implements Camera.PreviewCallback {
        private Handler handler;
        private int message;

        public void setHandler(Handler handler, int message) {
            this.handler = handler;
            this.message = message;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Handler target = handler;
            if (target == null) {
                return;
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            Message.obtain(target, message, size.width, size.height, data).sendToTarget();
            handler = null;
        }
    }

    /** Tells the handler set last that a focus run has ended. */
    public static final class AutoFocusCallback implements Camera.AutoFocusCallback {
        private Handler handler;
        private int message;

        public void setHandler(Handler handler, int message) {
            this.handler = handler;
            this.message = message;
        }

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            Handler target = handler;
            if (target != null) {
                // Focus again after a while, as the scan loop asks again on this message.
                target.sendMessageDelayed(target.obtainMessage(message, success), 1500L);
                handler = null;
            }
        }
    }
}
