package kds.listadapter

import android.content.Context
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The list's RecyclerView. With touch arbitration on, a gesture that starts on the list keeps its
 * parents from taking it while the list can still scroll.
 */
class KdsRecyclerView(context: Context) : RecyclerView(context) {
  private var arbitrateTouchEvent = false

  fun setEnableArbitrateTouchEvent(enable: Boolean) {
    arbitrateTouchEvent = enable
  }

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    if (arbitrateTouchEvent && ev.actionMasked == MotionEvent.ACTION_DOWN) {
      parent?.requestDisallowInterceptTouchEvent(canScrollVertically(-1) || canScrollVertically(1)
        || canScrollHorizontally(-1) || canScrollHorizontally(1))
    }
    return super.dispatchTouchEvent(ev)
  }
}
