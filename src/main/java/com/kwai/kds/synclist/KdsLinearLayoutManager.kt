package com.kwai.kds.synclist

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * The linear layout of the sync-render list. After each layout the list updates its scroll offset,
 * which this manager gives along its own axis: the sizes of the cells before the first visible one,
 * plus how far that one has moved past the list's edge.
 */
class KdsLinearLayoutManager(
        private val listViewRef: WeakReference<KdsSyncRenderListView>,
        context: Context,
        orientation: Int,
        reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        listViewRef.get()?.updateScrollOffset()
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        val listView = listViewRef.get() ?: return 0
        val first = findFirstVisibleItemPosition()
        val firstView = if (childCount == 0 || first < 0) null else findViewByPosition(first)
        if (firstView == null) {
            return 0
        }
        val vertical = orientation == RecyclerView.VERTICAL
        var offset = 0
        for (i in 0 until first) {
            offset += if (vertical) listView.getItemScreenHeight(i) else listView.getItemScreenWidth(i)
        }
        return offset + if (vertical) -firstView.top else -firstView.left
    }
}
