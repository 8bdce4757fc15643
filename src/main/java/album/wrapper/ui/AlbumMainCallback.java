/*
 * Forwards the album main fragment's callbacks to the owning AlbumGifshowActivity. Only tab
 * selection has an effect, switching the activity to tab index 1; item-change and empty
 * notifications are ignored.
 */
package album.wrapper.ui;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.album.IAlbumMainFragment;
import com.velbeno.gifshow.albumwrapper.AlbumGifshowActivity;

import item.AdapterItem;

public final class AlbumMainCallback implements IAlbumMainFragment.Callback {
  public final AlbumGifshowActivity activity;

  @Override
  public void onItemChanged(AdapterItem adapterItem) {
  }

  @Override
  public void onEmpty() {
  }

  @Override
  public void onTabSelected() {
  if (PatchProxy.applyVoid(this, AlbumMainCallback.class, "1")) {
   return;
  }
  activity.switchTab(1);
  }

  public AlbumMainCallback(AlbumGifshowActivity activity) {
   this.activity=activity;
  }

}
