/*
 * Records, in the activity's currentScale, the zoom view's scale from the first transform that
 * arrives while currentScale is 0. Later transforms leave the stored value unchanged, and resets
 * do nothing; the gesture's own scale and focus values are not read.
 */
package album.wrapper.ui;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.albumwrapper.ImageCropGifshowActivity;

import gesture.ScaleListener;

public final class CropScaleListener implements ScaleListener {
  public final ImageCropGifshowActivity activity;

  public CropScaleListener(ImageCropGifshowActivity activity) {
   this.activity=activity;
  }

  @Override
  public void onTransform(float scale, float focusX, float focusY) {
  if (PatchProxy.isSupport(CropScaleListener.class) && PatchProxy.applyVoidThreeRefs(Float.valueOf(scale), Float.valueOf(focusX), Float.valueOf(focusY), this, CropScaleListener.class, "1")) {
   return;
  }
  ImageCropGifshowActivity imageCropGifshowActivity=activity;
  boolean noScaleStored=true;
  // Exact float comparison: any nonzero value, even a negative one, counts as stored. For example,
  // at 0 the view's scale is read, say 1.5, and every later call sees 1.5 and skips.
  if (!(imageCropGifshowActivity.currentScale == 0.0f)) {
   noScaleStored=false;
  }
  // Remember the first scale seen while no scale has been stored yet
  if (noScaleStored) {
   imageCropGifshowActivity.currentScale=imageCropGifshowActivity.getZoomImageView().getScale();
  }
  }

  @Override
  public void onReset() {
  }


}
