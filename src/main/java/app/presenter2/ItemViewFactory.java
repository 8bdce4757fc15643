/*
 * Inflates an ItemLayout's layout id into a view, passing the parent ViewGroup along with the id.
 */
package app.presenter2;

import android.view.View;
import android.view.ViewGroup;

import layoututil.LayoutInflaterUtil;

public final class ItemViewFactory {
	public static View createItemView(ItemLayout itemLayout, ViewGroup viewGroup) {
		return LayoutInflaterUtil.inflate(viewGroup, itemLayout.getLayoutId());
	}
}
