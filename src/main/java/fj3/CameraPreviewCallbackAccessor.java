/*
 * Lets other code read and replace the fragment's visibleSubject directly.
 * QRCommoditySearchRegistrar registers it under "KEY_QRCODE_CAMERA_HAVE_PREVIEW_CALLBACK", so that
 * key maps to visibleSubject rather than to any preview-callback field.
 */
package fj3;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.plugin.qrcode.api.commoditysearch.QRCommoditySearchFragment;

import io.reactivex.subjects.PublishSubject;

public class CameraPreviewCallbackAccessor extends Accessor<PublishSubject> {

  public final QRCommoditySearchRegistrar owner;
  public final QRCommoditySearchFragment fragment;

  @Override
  public PublishSubject get() {
    return fragment.visibleSubject;
  }

  @Override
  public void set(PublishSubject src) {
    fragment.visibleSubject = src;
  }


  public CameraPreviewCallbackAccessor(QRCommoditySearchRegistrar owner, QRCommoditySearchFragment fragment) {
    this.owner = owner;
    this.fragment = fragment;
  }
}
