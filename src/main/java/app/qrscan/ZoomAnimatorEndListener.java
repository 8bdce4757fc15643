/*
 * Animator listener that resets the scan manager's isFocusing flag when the zoom animation ends,
 * so blur changes are forwarded again. A cancelled animator also reports end, so cancel resets the
 * flag too.
 */
package app.qrscan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.velbeno.plugin.qrcode.api.weight.QRCodeScanManager;

/** Clears the zoom animation flag when the animation ends. */
public class ZoomAnimatorEndListener extends AnimatorListenerAdapter {

    public final QRCodeScanManager box;
    public ZoomAnimatorEndListener(QRCodeScanManager box) {
        this.box = box;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.box.isFocusing = false;
    }
}
