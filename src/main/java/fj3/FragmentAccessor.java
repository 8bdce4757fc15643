/*
 * Returns the fragment itself and does not override set. QRCommoditySearchRegistrar registers it
 * by the QRCommoditySearchFragment class rather than by a string key.
 */
package fj3;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.plugin.qrcode.api.commoditysearch.QRCommoditySearchFragment;

public class FragmentAccessor extends Accessor<QRCommoditySearchFragment> {

  public final QRCommoditySearchRegistrar owner;
  public final QRCommoditySearchFragment fragment;

  @Override
  public QRCommoditySearchFragment get() {
    return fragment;
  }


  public FragmentAccessor(QRCommoditySearchRegistrar owner, QRCommoditySearchFragment fragment) {
    this.owner = owner;
    this.fragment = fragment;
  }
}
