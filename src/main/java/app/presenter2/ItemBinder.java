/*
 * Describes how one feed item class is rendered: which BaseItem subclass it handles, how its view
 * and view holder are built, and which presenter drives it.
 */
package app.presenter2;

import android.view.View;
import android.view.ViewGroup;

import app.holder.ViewHolderBase;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import feed.item.BaseItem;

public interface ItemBinder {
	Class<? extends BaseItem> getItemClass();

	View createView(ViewGroup viewGroup);

	ViewHolderBase createHolder(ViewGroup viewGroup);

	PresenterV2 getPresenter();
}
