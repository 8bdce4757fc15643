package fj3;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.plugin.qrcode.api.commoditysearch.QRCommoditySearchFragment;

import app.subject.ResultSubject;

/**
 * Reads and writes the fragment's visibleSubject field directly, so a set is seen by the fragment
 * at once, not copied.
 */
public class CameraPreviewCallbackAccessor extends Accessor<ResultSubject> {

  public final QRCommoditySearchRegistrar owner;
  public final QRCommoditySearchFragment fragment;

  @Override
  public ResultSubject get() {
    return fragment.visibleSubject;
  }

  @Override
  public void set(ResultSubject src) {
    fragment.visibleSubject = src;
  }


  public CameraPreviewCallbackAccessor(QRCommoditySearchRegistrar owner, QRCommoditySearchFragment fragment) {
    this.owner = owner;
    this.fragment = fragment;
  }
}
