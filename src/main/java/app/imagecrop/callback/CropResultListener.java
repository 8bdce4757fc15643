/*
 * Turns a loaded full-size bitmap into the cropped result: it maps the overlay's clip rectangle
 * from screen coordinates into bitmap pixels, applies the zoom view's rotation and an optional
 * downscale, and passes the new bitmap to the activity's onCropped. Failures are wrapped with the
 * sizes involved and sent to the exception handler instead.
 */
package app.imagecrop.callback;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.imagecrop.ImageCropActivity;

import org.jetbrains.annotations.Nullable;

import imageload.ImageLoadCallback;

import reporter.ExceptionReporter;

public final class CropResultListener implements ImageLoadCallback {

    public final ImageCropActivity activity;

    public CropResultListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onBitmapLoaded(@Nullable Bitmap bitmap) {
        if (PatchProxy.applyVoidOneRefs(bitmap, this, CropResultListener.class, "1")) {
            return;
        }
        if (bitmap == null) {
            return;
        }
        RectF displayRect = activity.getZoomImageView().getDisplayRect();
        // Bitmap pixels per displayed pixel; a 2000 px wide bitmap shown 500 px wide gives 4, so a
        // clip edge 50 px right of the display edge maps to x = 200.
        float scale = 1.0f * bitmap.getWidth() / displayRect.width();
        RectF clipRect = activity.cropOverlay.getClipRect();
        float x = (clipRect.left - displayRect.left) * scale;
        float y = (clipRect.top - displayRect.top) * scale;
        Matrix matrix = new Matrix();
        float rotateDegree = activity.getZoomImageView().getRotation();
        matrix.setRotate(rotateDegree);

        ImageCropActivity activity = this.activity;
        // Only when both limits are set is outputScale recomputed as the tighter fit; max width
        // 400 over a 200 px clip at scale 4 gives 0.5. Otherwise the value already on the activity
        // is kept.
        if (activity.maxOutputWidth != 0 && activity.maxOutputHeight != 0) {
            activity.outputScale = Math.min(1F * activity.maxOutputWidth / clipRect.width() / scale,
                    1F * activity.maxOutputHeight / clipRect.height() / scale);
        }

        // Scales only down, never up.
        if (activity.outputScale < 1) {
            matrix.postScale(activity.outputScale, activity.outputScale);
        }

        try {
            int loadWidth = bitmap.getWidth();
            int loadHeight = bitmap.getHeight();
            // Origin is clamped to zero and size to what remains of the bitmap, so a clip reaching
            // past the image edge is cut short rather than read out of bounds.
            Bitmap cropBitmap = Bitmap.createBitmap(bitmap,
                    (int) Math.max(0, x),
                    (int) Math.max(0, y),
                    (int) Math.min(clipRect.width() * scale, loadWidth - (int) Math.max(0, x)),
                    (int) Math.min(clipRect.height() * scale, loadHeight - (int) Math.max(0, y)),
                    matrix,
                    false);

            activity.onCropped(cropBitmap);
        } catch (Exception e) {
            int loadWidth = bitmap.getWidth();
            int loadHeight = bitmap.getHeight();
            String cropString = clipRect.toString();
            String displayString = displayRect.toString();
            Exception crop = new Exception(
                    "load size:" + loadWidth + "-" + loadHeight + ";"
                    + "clip rect:" + cropString + ";"
                    + "display rect:" + displayString + ";"
                    + "scale:" + scale + ";", e);
            ExceptionReporter.INSTANCE.getHandler().onException(crop);
        }
    }
}
