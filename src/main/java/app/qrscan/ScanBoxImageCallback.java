/*
 * Image callback that hands a loaded bitmap to a scan box view. Progress and drawable completion
 * go to shared defaults. A non-null bitmap is copied into the view's scanBoxBitmap, and a redraw
 * is then posted.
 */
package app.qrscan;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.kwai.robust.PatchProxy;
import com.velbeno.image.fresco.wrapper.ImageCallback;
import com.velbeno.plugin.qrcode.api.weight.QRCodeScanBoxView;

import ze3.ImageCallbackDefaults;

public class ScanBoxImageCallback implements ImageCallback {

    public final QRCodeScanBoxView scanBox;

    public ScanBoxImageCallback(QRCodeScanBoxView view) {
        super();
        this.scanBox = view;
    }

    @Override
    public void onProgress(float progress) {
        ImageCallbackDefaults.onProgress(this, progress);
    }

    @Override
    public void onCompleted(Drawable drawable) {
        ImageCallbackDefaults.onCompleted(this, drawable);
    }

    @Override
    public void onCompletedBitmap(Bitmap bitmap) {
        if (PatchProxy.applyVoidOneRefs(bitmap, this, ScanBoxImageCallback.class, "1")) {
            return;
        }

        // A null bitmap leaves the current scanBoxBitmap and the view unchanged.
        if (bitmap == null) {
            return;
        }

        // The copy keeps the source config and is immutable (false), so the view holds its own
        // bitmap rather than the loader's.
        scanBox.scanBoxBitmap    = bitmap.copy(bitmap.getConfig(), false);
        scanBox.postInvalidate();
    }

}
