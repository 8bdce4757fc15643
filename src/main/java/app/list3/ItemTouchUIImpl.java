/*
 * While a drag is active, raises the dragged view above every sibling and shifts it by dX and dY
 * each frame. Its original elevation is saved in a view tag, and clearView restores it, removes
 * the tag and zeroes the translation. All per-view state lives in that tag, so the single INSTANCE
 * can serve any number of views.
 */
package app.list3;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.llmerchant.R;

import androidx.core.view.ViewCompat;

public class ItemTouchUIImpl implements ItemTouchUI {

	public static final ItemTouchUI INSTANCE = new ItemTouchUIImpl();

	/**
	 * Skips itemView itself so that its already raised elevation does not feed back in. Because
	 * max starts at 0, negative elevations are ignored and a list with no other children gives 0.
	 */
	public static float findMaxElevation(RecyclerView recyclerView, View itemView) {
		final int childCount = recyclerView.getChildCount();
		float max = 0;
		for (int i = 0; i < childCount; i++) {
			final View child = recyclerView.getChildAt(i);
			if (child == itemView) {
				continue;
			}
			final float elevation = ViewCompat.getElevation(child);
			if (elevation > max) {
				max = elevation;
			}
		}
		return max;
	}

	@Override
	public void onSelected(View view) {
	}

	@Override
	public void onDraw(Canvas c, RecyclerView recyclerView, View view,
	                   float dX, float dY, int actionState, boolean isCurrentlyActive) {

		if (isCurrentlyActive) {
			// 递增
			Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
			// The null tag check raises the elevation only on the first active frame. Later frames
			// leave the saved original in place instead of overwriting it with the raised value.
			// Example: with siblings at 2 and 4, the dragged view goes to 5.
			if (originalElevation == null) {
				originalElevation = ViewCompat.getElevation(view);
				final float newElevation = 1f + findMaxElevation(recyclerView, view);
				ViewCompat.setElevation(view, newElevation);
				view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
			}
		}

		// Translation is applied on every frame, whether or not the drag is still active.
		view.setTranslationX(dX);
		view.setTranslationY(dY);
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView recyclerView,
	                       View viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

	}

	@Override
	public void clearView(View view) {

		final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
		// The saved tag is a Float boxed from getElevation. If no tag was saved, the elevation is
		// left unchanged.
		if (tag instanceof Float) {
			ViewCompat.setElevation(view, (Float) tag);
		}

		view.setTag(R.id.item_touch_helper_previous_elevation, null);
		view.setTranslationX(0f);
		view.setTranslationY(0f);
	}
}
