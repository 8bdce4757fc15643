/*
 * Supplies list items with view holders. Each holder wraps the view from the key's config with a
 * fresh PresenterV2, while tag and type come from the shared ListItemDefaults rules.
 */
package app.presenter5;

import android.view.ViewGroup;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.holder.ViewHolderBase;

import list.component.KrnInitParams;
import list.component.ListItemDefaults;
import list.component.ListItemKey;

public class PresenterFactory implements KrnInitParams {
  @Override
  public ViewHolderBase createViewHolder(ViewGroup parent, ListItemKey key) {
    // A non-sentinel proxy result is returned as the holder, and the default construction is
    // skipped.
    Object result = PatchProxy.applyTwoRefs(parent, key, this, PresenterFactory.class, "1");
    if (result != PatchProxyResult.class) {
      return (ViewHolderBase) result;
    }
    return new ViewHolderBase(key.config.getView(), new PresenterV2());
  }

  @Override
  public String getTag() {
    return ListItemDefaults.getTag(this);
  }

  @Override
  public int getType(ListItemKey listItemKey) {
    return ListItemDefaults.getType(this, listItemKey);
  }
}
