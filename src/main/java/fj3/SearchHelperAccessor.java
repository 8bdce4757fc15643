/*
 * Lets other code read and replace the fragment's searchHelper field. QRCommoditySearchRegistrar
 * registers it under "KEY_QRCODE_PICTURE_SEARCH_HELPER", so a set through that key changes the
 * fragment directly.
 */
package fj3;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.plugin.qrcode.api.commoditysearch.QRCommoditySearchFragment;

import search.SearchPictureHelper;

public class SearchHelperAccessor extends Accessor<SearchPictureHelper> {

  public final QRCommoditySearchRegistrar owner;
  public final QRCommoditySearchFragment fragment;

  @Override
  public SearchPictureHelper get() {
    return fragment.searchHelper;
  }

  @Override
  public void set(SearchPictureHelper helper) {
    fragment.searchHelper = helper;
  }


  public SearchHelperAccessor(QRCommoditySearchRegistrar owner, QRCommoditySearchFragment fragment) {
    this.owner = owner;
    this.fragment = fragment;
  }
}
