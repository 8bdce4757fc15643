/*
 * Holds a preview event hook whose body ignores the event.
 */
package app.qrscan;

import com.velbeno.plugin.qrcode.api.weight.CameraPreviewV2;

public final class QrCameraUtils {

    public static void onPreviewEvent(CameraPreviewV2.PreviewEvent type) {
        // No-op.
    }
}
