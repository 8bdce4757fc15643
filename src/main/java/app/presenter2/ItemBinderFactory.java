/*
 * Static helpers that build presenters and view holders for an ItemBinder.
 */
package app.presenter2;

import android.view.ViewGroup;

import app.holder.ViewHolderBase;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

public final class ItemBinderFactory {
	/**
	 * Ignores the binder and returns a new, empty PresenterV2 on each call.
	 */
	public static PresenterV2 createPresenter(ItemBinder itemBinder) {
		return new PresenterV2();
	}

	public static ViewHolderBase createViewHolder(ItemBinder itemBinder, ViewGroup viewGroup) {
		// Builds the view first, then pairs it with the binder's presenter in a new holder.
		return new ViewHolderBase(itemBinder.createView(viewGroup), itemBinder.getPresenter());
	}
}
