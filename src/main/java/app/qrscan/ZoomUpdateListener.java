/*
 * Update listener that writes each animated zoom value to the camera. It reads the current
 * parameters, changes only the zoom and writes them back. Frames that arrive while the preview is
 * stopped or no camera is set are dropped.
 */
package app.qrscan;

import android.animation.ValueAnimator;
import android.hardware.Camera;

import com.kwai.robust.PatchProxy;
import com.velbeno.plugin.qrcode.api.weight.QRCodeScanManager;

/** Applies the animated zoom value to the camera. */
public class ZoomUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final QRCodeScanManager box;

    public ZoomUpdateListener(QRCodeScanManager box) {
        this.box = box;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        if (PatchProxy.applyVoidOneRefs(animation, this, ZoomUpdateListener.class, "1")) {
            return;
        }
        // ensure preview is Started
        if(this.box.preview == null || !this.box.preview.isPreviewing()) {
            return;
        }
        if (this.box.camera == null) {
            return;
        }
        // The animated value is an Integer because ZoomAnimationStarter builds the animator with
        // ofInt.
        int adjustZoom = (int) animation.getAnimatedValue();
        Camera.Parameters parameters = this.box.camera.getParameters();
        parameters.setZoom(adjustZoom);
        this.box.camera.setParameters(parameters);
    }
}
