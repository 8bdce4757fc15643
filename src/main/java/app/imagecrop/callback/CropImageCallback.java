/*
 * Image-load callback for the crop screen that, on cancel or on a loaded bitmap, first tells the
 * activity loading finished and then forwards the same event to the zoom view's own image
 * callback, if one is set.
 */
package app.imagecrop.callback;

import android.graphics.Bitmap;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.album.imageloader.CompatZoomImageView;
import com.velbeno.gifshow.imagecrop.ImageCropActivity;

import org.jetbrains.annotations.Nullable;

import imageload.ImageLoadCallback;

public final class CropImageCallback implements ImageLoadCallback {

    public final ImageCropActivity activity;

    public CropImageCallback(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // When the PatchProxy hook reports true the method returns at once, and the activity is
        // not told loading ended.
        if (PatchProxy.applyVoid(this, CropImageCallback.class, "1")) {
            return;
        }
        activity.onImageLoadFinished();
        CompatZoomImageView.ImageCallback cropImageCallback = activity.getZoomImageView().getImageCallback();
        if (cropImageCallback != null) {
            cropImageCallback.onCancel();
        }
    }

    @Override
    public void onBitmapLoaded(@Nullable Bitmap bitmap) {
        if (PatchProxy.applyVoidOneRefs(bitmap, this, CropImageCallback.class, "2")) {
            return;
        }
        activity.onImageLoadFinished();
        CompatZoomImageView.ImageCallback cropImageCallback = activity.getZoomImageView().getImageCallback();
        if (cropImageCallback != null) {
            cropImageCallback.onBitmapLoaded(bitmap);
        }
    }
}
