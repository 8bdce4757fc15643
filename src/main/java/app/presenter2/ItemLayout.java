/*
 * Narrows ItemBinder to items whose view comes from a layout resource id.
 */
package app.presenter2;

import android.view.View;
import android.view.ViewGroup;

public interface ItemLayout extends ItemBinder {
	int getLayoutId();

	@Override
	View createView(ViewGroup viewGroup);
}
