/*
 * Per-view hooks for dragging list items: selection, per-frame drawing with dX and dY offsets and
 * an action state, and resetting a view.
 */
package app.list3;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表拖动
 */
public interface ItemTouchUI {
    void onSelected(View itemView);
    void onDraw(Canvas c, RecyclerView rv, View t, float dX, float dY, int actionState, boolean isCurrentlyActive);
    void onDrawOver(Canvas c, RecyclerView rv, View t, float dX, float dY, int actionState, boolean isCurrentlyActive);
    void clearView(View view);
}
