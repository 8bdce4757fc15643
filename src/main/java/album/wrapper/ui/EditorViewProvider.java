/*
 * Supplies the image editor view of an ImageCropGifshowActivity as a Kotlin Function0. invoke
 * first lets the hook return a replacement KwaiZoomImageView. Otherwise it looks up the
 * image_editor view id on the activity and casts the view it finds.
 */
package album.wrapper.ui;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.albumwrapper.ImageCropGifshowActivity;
import com.velbeno.gifshow.image.KwaiZoomImageView;

import kotlin.jvm.functions.Function0;

public final class EditorViewProvider implements Function0 {
  public final ImageCropGifshowActivity activity;

  public EditorViewProvider(ImageCropGifshowActivity activity) {
   this.activity=activity;
  }

  @Override
  public final Object invoke() {
  ImageCropGifshowActivity activity=this.activity;
  ImageCropGifshowActivity.Companion companion=ImageCropGifshowActivity.Companion;
  Object apply= PatchProxy.applyOneRefsWithListener(activity, null, ImageCropGifshowActivity.class, "33");
  if (apply != PatchProxyResult.class) {
   return(KwaiZoomImageView) apply;
  }
  View findViewById=activity.findViewById(com.kuaishou.llmerchant.R.id.image_editor);
  // Paired with the applyOneRefsWithListener call above and reached only on the lookup path, not
  // when the hook returned early. If the id is absent, null is returned; a view of another type
  // throws ClassCastException.
  PatchProxy.onMethodExit(ImageCropGifshowActivity.class, "33");
  return(KwaiZoomImageView) findViewById;
  }


}
