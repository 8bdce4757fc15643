package kds.listadapter

import android.content.Context
import android.view.MotionEvent
import com.kwai.library.widget.refresh.KwaiRefreshView
import com.kwai.library.widget.refresh.RefreshLayout
import com.kwai.library.widget.refresh.path.LoadingStyle

/**
 * The list's pull-to-refresh layout. Its spinner is its refresh view, whose loading style sets the
 * spinner colours. With touch arbitration on, a pull that starts here is not taken by the parents.
 */
class KdsRefreshLayout(context: Context) : RefreshLayout(context), KwaiRefreshView {
  private var arbitrateTouchEvent = false

  val refreshView: KwaiRefreshView
    get() = this

  override fun setLoadingStyle(style: LoadingStyle) {
    setColorSchemeColors(*style.colors)
  }

  fun setEnableArbitrateTouchEvent(enable: Boolean) {
    arbitrateTouchEvent = enable
  }

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    if (arbitrateTouchEvent && isEnabled && ev.actionMasked == MotionEvent.ACTION_DOWN) {
      parent?.requestDisallowInterceptTouchEvent(true)
    }
    return super.dispatchTouchEvent(ev)
  }
}
