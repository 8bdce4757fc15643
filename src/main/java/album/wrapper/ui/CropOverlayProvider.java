/*
 * Supplies the crop overlay view of an ImageCropGifshowActivity as a Kotlin Function0. invoke
 * first lets the hook return a replacement CropOverlayView. Otherwise it looks up the crop_overlay
 * view id on the activity and casts the view it finds.
 */
package album.wrapper.ui;

import android.view.View;

import com.albinmathew.photocrop.cropoverlay.CropOverlayView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.albumwrapper.ImageCropGifshowActivity;

import kotlin.jvm.functions.Function0;

public final class CropOverlayProvider implements Function0 {
  public final ImageCropGifshowActivity activity;

  public CropOverlayProvider(ImageCropGifshowActivity activity) {
   this.activity=activity;
  }

  @Override
  public final Object invoke() {
  ImageCropGifshowActivity activity=this.activity;
  ImageCropGifshowActivity.Companion companion=ImageCropGifshowActivity.Companion;
  Object apply= PatchProxy.applyOneRefsWithListener(activity, null, ImageCropGifshowActivity.class, "34");
  if (apply != PatchProxyResult.class) {
   return(CropOverlayView) apply;
  }
  View findViewById=activity.findViewById(com.kuaishou.llmerchant.R.id.crop_overlay);
  // Paired with the applyOneRefsWithListener call above and reached only on the lookup path, not
  // when the hook returned early. If the id is absent, null is returned; a view of another type
  // throws ClassCastException.
  PatchProxy.onMethodExit(ImageCropGifshowActivity.class, "34");
  return(CropOverlayView) findViewById;
  }


}
