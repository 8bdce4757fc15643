/*
 * Runnable that builds and starts an integer zoom animation on the scan manager and stores the
 * animator in zoomAnimator. An update listener applies each value to the camera, and an end
 * listener clears isFocusing. isFocusing is set just before start, so ScanBoxListener holds back
 * blur changes while the zoom runs.
 */
package app.qrscan;

import android.animation.ValueAnimator;

import com.velbeno.plugin.qrcode.api.weight.QRCodeScanManager;

import java.util.Objects;

/**
 * Starts the camera zoom animation from startZoom to endZoom.
 */
public final class ZoomAnimationStarter implements Runnable {
    public final QRCodeScanManager box;
    /** Zoom value the animation starts at. */
    public final int startZoom;
    /** Zoom value the animation ends at. */
    public final int endZoom;
    public ZoomAnimationStarter(QRCodeScanManager box, int startZoom, int endZoom) {
        super();
        this.box       = box;
        this.startZoom = startZoom;
        this.endZoom   = endZoom;
    }
    @Override
    public final void run() {
        QRCodeScanManager box = this.box;
        int startZoom = this.startZoom;
        int endZoom = this.endZoom;
        Objects.requireNonNull(box);
        (box.zoomAnimator = ValueAnimator.ofInt(startZoom, endZoom)).addUpdateListener(new ZoomUpdateListener(box));
        box.zoomAnimator.addListener(new ZoomAnimatorEndListener(box));
        // Duration is 50 ms per zoom step: 10 to 30 gives 1000 ms, 30 to 10 also 1000 ms, and
        // equal values give 0 ms.
        box.zoomAnimator.setDuration(Math.abs(endZoom - startZoom) * 50);
        box.zoomAnimator.setRepeatCount(0);
        box.isFocusing = true;
        box.zoomAnimator.start();
    }
}
