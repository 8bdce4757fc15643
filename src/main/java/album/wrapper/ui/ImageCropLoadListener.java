package album.wrapper.ui;

import android.graphics.drawable.Animatable;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.albumwrapper.ImageCropGifshowActivity;

import com.facebook.drawee.controller.BaseControllerListener;

/**
 * Shows loading on submit. Both failure and final image end it, so the indicator is cleared after
 * either outcome.
 */
public final class ImageCropLoadListener extends BaseControllerListener<Object> {
  public final ImageCropGifshowActivity activity;

  public ImageCropLoadListener(ImageCropGifshowActivity activity) {
   this.activity=activity;
  }

  @Override
  public void onFailure(String str, Throwable th) {
  if (PatchProxy.applyVoidTwoRefs(str, th, this, ImageCropLoadListener.class, "3")) {
   return;
  }
  activity.finishImageLoad();
  }

  @Override
  public void onFinalImageSet(String str, Object obj, Animatable animatable) {
  if (PatchProxy.applyVoidThreeRefs(str, obj, animatable, this, ImageCropLoadListener.class, "2")) {
   return;
  }
  activity.finishImageLoad();
  }

  @Override
  public void onSubmit(String str, Object obj) {
  if (PatchProxy.applyVoidTwoRefs(str, obj, this, ImageCropLoadListener.class, "1")) {
   return;
  }
  activity.showLoading();
  }


}
