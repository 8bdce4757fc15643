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
  public void onTransform(float f, float f2, float f3) {
  if (PatchProxy.isSupport(CropScaleListener.class) && PatchProxy.applyVoidThreeRefs(Float.valueOf(f), Float.valueOf(f2), Float.valueOf(f3), this, CropScaleListener.class, "1")) {
   return;
  }
  ImageCropGifshowActivity imageCropGifshowActivity=activity;
  boolean z=true;
  // Exact float comparison. The scale is recorded only while currentScale is 0; later transforms
  // keep the first value until it is set back to 0.
  if (!(imageCropGifshowActivity.currentScale == 0.0f)) {
   z=false;
  }
  // Remember the first scale seen while no scale has been stored yet
  if (z) {
   imageCropGifshowActivity.currentScale=imageCropGifshowActivity.getZoomImageView().getScale();
  }
  }

  @Override
  public void onReset() {
  }


}
