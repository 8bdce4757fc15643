/*
 * Resizes a KwaiImageView once its final image arrives: the height is fixed at 40dp and the width
 * is scaled to keep the image's aspect ratio. Two PatchProxy hooks can each take over and skip the
 * resize.
 */
package krn.container;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;

import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.drawee.controller.BaseControllerListener;

import util.ActivityUtils;

public final class AspectRatioImageListener extends BaseControllerListener {

  public final KwaiImageView imageView;

  public AspectRatioImageListener(KwaiImageView kwaiImageView) {
    this.imageView = kwaiImageView;
  }

  @Override
  public void onFinalImageSet(String id, Object obj, Animatable anim) {
    ImageInfo imageInfo = (ImageInfo) obj;
    // A patch registered for this listener under id "1" can handle the callback entirely; the body
    // then does nothing.
    if (PatchProxy.applyVoidThreeRefs(id, imageInfo, anim, this, AspectRatioImageListener.class, "1")) {
      return;
    }

    KrnContainerUtils utils = KrnContainerUtils.INSTANCE;
    ImageView image = imageView;
    // This second hook is keyed on KrnContainerUtils with id "3", so a patch there also suppresses
    // the resize.
    if (PatchProxy.applyVoidTwoRefs(image, imageInfo, utils, KrnContainerUtils.class, "3")) {
      return;
    }
    // Fixed 40dp height, width follows the image's aspect ratio
    ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
    int size = ActivityUtils.dip2px(image.getContext(), 40.0f);
    layoutParams.height = size;
    // Width = imageWidth / imageHeight * size, computed in float and truncated; for example, a
    // 200x100 image with size 120px gives 240px. With no ImageInfo the ratio is size/size, so the
    // view becomes a square.
    layoutParams.width = (int) ((float) (imageInfo != null ? imageInfo.getWidth(): size)
      / (imageInfo != null ? imageInfo.getHeight(): size) * size);
    image.setLayoutParams(layoutParams);
  }
}
