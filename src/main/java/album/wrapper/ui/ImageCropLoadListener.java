/*
 * Drives the crop activity's loading state from an image controller's events. A submitted request
 * calls showLoading, while both a failure and the final image being set call finishImageLoad, so
 * loading ends whether or not the image arrives. Other events keep BaseControllerListener's
 * default behavior, and the failure's throwable is not inspected.
 */
package album.wrapper.ui;

import android.graphics.drawable.Animatable;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.albumwrapper.ImageCropGifshowActivity;

import com.facebook.drawee.controller.BaseControllerListener;

public final class ImageCropLoadListener extends BaseControllerListener<Object> {
  public final ImageCropGifshowActivity activity;

  public ImageCropLoadListener(ImageCropGifshowActivity activity) {
   this.activity=activity;
  }

  @Override
  public void onFailure(String id, Throwable throwable) {
  if (PatchProxy.applyVoidTwoRefs(id, throwable, this, ImageCropLoadListener.class, "3")) {
   return;
  }
  // Failure ends loading exactly like success, so the activity cannot tell the two apart from this
  // call.
  activity.finishImageLoad();
  }

  @Override
  public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
  if (PatchProxy.applyVoidThreeRefs(id, imageInfo, animatable, this, ImageCropLoadListener.class, "2")) {
   return;
  }
  activity.finishImageLoad();
  }

  @Override
  public void onSubmit(String id, Object callerContext) {
  if (PatchProxy.applyVoidTwoRefs(id, callerContext, this, ImageCropLoadListener.class, "1")) {
   return;
  }
  activity.showLoading();
  }


}
