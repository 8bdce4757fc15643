/*
 * Pairs the crop activity's loading calls with an image controller's lifecycle. onSubmit starts
 * loading through showLoading, and onFinalImageSet and onFailure both end it through
 * finishImageLoad. The three overridden events therefore behave exactly like
 * ImageCropLoadListener; only the hook identifiers differ.
 */
package album.wrapper.ui;

import android.graphics.drawable.Animatable;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.albumwrapper.ImageCropGifshowActivity;

import com.facebook.drawee.controller.BaseControllerListener;

public final class ImageCropSetListener extends BaseControllerListener<Object> {
  public final ImageCropGifshowActivity activity;

  public ImageCropSetListener(ImageCropGifshowActivity activity) {
   this.activity=activity;
  }

  @Override
  public void onFailure(String id, Throwable throwable) {
  if (PatchProxy.applyVoidTwoRefs(id, throwable, this, ImageCropSetListener.class, "3")) {
   return;
  }
  // The error is dropped; only the loading state is closed.
  activity.finishImageLoad();
  }

  @Override
  public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
  if (PatchProxy.applyVoidThreeRefs(id, imageInfo, animatable, this, ImageCropSetListener.class, "2")) {
   return;
  }
  activity.finishImageLoad();
  }

  @Override
  public void onSubmit(String id, Object callerContext) {
  if (PatchProxy.applyVoidTwoRefs(id, callerContext, this, ImageCropSetListener.class, "1")) {
   return;
  }
  activity.showLoading();
  }


}
